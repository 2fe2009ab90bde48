// Stand-in for Play services' GoogleApiAvailabilityLight (renamed k.e.b.c.e.d): a_5 is the
// Play services version the app was built against.
package k.e.b.c.e;

public class d {
    public static final int a_5 = 12451000;
}
