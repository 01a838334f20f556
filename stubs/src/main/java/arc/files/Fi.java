// Stand-in for Arc's Fi: a file handle.
package arc.files;

import arc.util.ArcRuntimeException;
import java.io.*;
import java.nio.file.Files;

public class Fi{
    private final File file;

    public Fi(File file){ this.file = file; }
    public Fi(String path){ this(new File(path)); }
    public File file(){ return file; }
    public Fi child(String name){ return new Fi(new File(file, name)); }
    /**
     * Arc's path turns backslashes into slashes; this stub keeps the platform separator.
     */
    public String path(){ return file.getPath(); }
    public String name(){ return file.getName(); }
    public boolean exists(){ return file.exists(); }
    public String toString(){ return path(); }

    public String readString(){
        try{
            return Files.readString(file.toPath());
        }catch(IOException e){
            throw new ArcRuntimeException("Cannot read " + this, e);
        }
    }
}
