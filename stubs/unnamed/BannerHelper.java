// Stand-in for the banner ad view holder All_Suit keeps; no banner ever fills.
package unnamed;

public class BannerHelper {
}
