package intents;

import androidx.annotation.O_2;

/**
 * Its only constant is the reservation action, matched by exact text.
 */
public class TaxiIntents {

    @O_2
    public static final String reserveTaxiAction = "com.google.android.gms.actions.RESERVE_TAXI_RESERVATION";

    private TaxiIntents() {}
}
