// Stand-in for the titutorial.youtubeplayer runtime module's bootstrap (on no registry; the video
// player is not rebuilt): the class that the app registers as its external module.
package titutorial.youtubeplayer;

public final class YoutubeplayerBootstrap
{
}
