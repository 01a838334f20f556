// Stand-in for Arc's ApplicationListener: lifecycle callbacks of an application.
package arc;

import arc.files.Fi;

public interface ApplicationListener{
    default void init(){}
    default void resize(int width, int height){}
    default void update(){}
    default void dispose(){}
    default void exit(){}
    default void fileDropped(Fi file){}
}
