// Stand-in for Arc's GLVersion: the reported GL version (nothing reads it).
package arc.graphics.gl;

import arc.Application;

public class GLVersion{
    public GLVersion(Application.ApplicationType type, String versionString, String vendorString, String rendererString){}
}
