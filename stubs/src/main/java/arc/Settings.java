// Stand-in for Arc's Settings: key/value settings kept as a properties file in the data directory.
package arc;

import arc.files.Fi;
import arc.util.ArcRuntimeException;
import java.io.*;
import java.util.Properties;

public class Settings{
    private final Properties values = new Properties();
    private Fi dataDirectory;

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

    /** Nothing here changes a setting after load, so there is never anything to save. */
    public void autosave(){}
}
