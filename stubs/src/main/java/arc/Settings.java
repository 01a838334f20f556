// Stand-in for Arc's Settings: key/value settings kept as a properties file in the data directory.
package arc;

import arc.files.Fi;
import arc.util.ArcRuntimeException;
import java.io.*;
import java.util.Properties;

public class Settings{
    private final Properties values = new Properties();
    private Fi dataDirectory;
    private boolean modified;

    public void setDataDirectory(Fi directory){ dataDirectory = directory; }
    public Fi getDataDirectory(){ return dataDirectory; }
    private Fi file(){ return dataDirectory.child("settings.properties"); }

    public void load(){
        values.clear();
        try{
            if(file().exists()) values.load(new StringReader(file().readString()));
        }catch(IOException e){
            throw new ArcRuntimeException("Cannot load settings", e);
        }
    }

    /** Saves when something changed since the last save. */
    public void autosave(){
        if(!modified) return;
        StringWriter out = new StringWriter();
        try{
            values.store(out, null);
        }catch(IOException e){
            throw new ArcRuntimeException("Cannot save settings", e);
        }
        file().writeString(out.toString());
        modified = false;
    }
}
