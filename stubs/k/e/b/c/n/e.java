// Stand-in for Play services tasks' OnSuccessListener (renamed k.e.b.c.n.e).
package k.e.b.c.n;

public interface e<TResult> {
    void onSuccess(TResult result);
}
