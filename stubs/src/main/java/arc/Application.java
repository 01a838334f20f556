// Stand-in for Arc's Application: the backend's application with its listeners.
package arc;

import arc.struct.Seq;
import arc.util.Disposable;

public interface Application extends Disposable{
    enum ApplicationType{desktop, headless}

    Seq<ApplicationListener> getListeners();
    ApplicationType getType();
    String getClipboardText();
    void setClipboardText(String text);
    void post(Runnable runnable);
    void exit();

    default void addListener(ApplicationListener listener){
        synchronized(getListeners()){ getListeners().add(listener); }
    }

    /** Per-frame housekeeping. */
    default void defaultUpdate(){
        if(Core.settings != null) Core.settings.autosave();
    }

    default void dispose(){
        if(Core.settings != null) Core.settings.autosave();
    }
}
