/*
 * Lists the states a native ad loader reports while fetching an ad.
 */
package obdelio.photogrid.googlead;

public class GoogleConstants {

    public enum eConst {

        DEFAULT, LOADING, SUCCESS, FAILURE
    }

}
