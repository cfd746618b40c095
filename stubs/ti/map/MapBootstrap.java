// Stand-in for the ti.map runtime module's bootstrap (on no registry; the map service is not
// rebuilt): the class that the app registers as the "ti.map" external module.
package ti.map;

public final class MapBootstrap
{
}
