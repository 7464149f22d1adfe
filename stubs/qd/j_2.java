// Stand-in for a drawing step of the map SDK (com.weather.pangea), as the app's build renamed it;
// the SDK can't be had here: it writes the commands that draw a layer into a queue.
package qd;

import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

public interface j_2 {
    void a(Layer layer, RendererCommandQueue queue);
}
