// Stand-in for Arc's Gl: GL constants.
package arc.graphics;

public class Gl{
    public static final int scissorTest = 3089, texture2d = 3553, rgba = 6408, unsignedByte = 5121,
        textureMinFilter = 10241, textureMagFilter = 10240, textureWrapS = 10242, textureWrapT = 10243;
}
