// Stand-in for Arc's GL30: no GL30 call is made here.
package arc.graphics;

public interface GL30 extends GL20{}
