// Stand-in for ExoPlayer's PlayerControlView.VisibilityListener (renamed k.e.b.b.j1.f.d): b gets
// the controller's new visibility (View.VISIBLE or View.GONE).
package k.e.b.b.j1.f;

public interface d {
    void b(int visibility);
}
