// Stand-in for the titutorial.youtubeplayer runtime module (on no registry; the video player is not
// rebuilt): its app-creation hook has nothing to set up here.
package titutorial.youtubeplayer;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;

public class YoutubeplayerModule extends KrollModule
{
    public static void onAppCreate(TiApplication app)
    {
    }
}
