// Stand-in for Arc's Audio: no member is used.
package arc;

public interface Audio{}
