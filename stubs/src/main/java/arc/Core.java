// Stand-in for Arc's Core: the global handles of the running application.
package arc;

import arc.graphics.*;
import arc.graphics.g2d.*;
import arc.scene.Scene;

public class Core{
    public static Application app;
    public static Graphics graphics;
    public static Audio audio;
    public static Input input;
    public static Files files;
    public static Settings settings;
    public static Camera camera;
    public static Batch batch;
    public static GL20 gl, gl20;
    public static GL30 gl30;
    public static TextureAtlas atlas;
    public static Scene scene;
}
