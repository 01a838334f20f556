// Stand-in for Arc's Files: resolves local paths.
package arc;

import arc.files.Fi;

public interface Files{
    Fi local(String path);
}
