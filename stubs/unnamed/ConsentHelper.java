// Stand-in for the consent form helper. Consent needs no form, so it has nothing to do.
package unnamed;

public class ConsentHelper {
}
