/*
 * Holds one intent action name for taxi reservations. The class cannot be instantiated.
 */
package intents;

import androidx.annotation.NonNull;

public class TaxiIntents {

    @NonNull
    public static final String reserveTaxiAction = "com.google.android.gms.actions.RESERVE_TAXI_RESERVATION";

    private TaxiIntents() {}
}
