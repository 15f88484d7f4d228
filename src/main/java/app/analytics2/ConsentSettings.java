/*
 * Holds optional ad-storage and analytics-storage consent statuses, each set through its own
 * setter, and turns them into a consent-type map through getConsentMap. A null status is left out
 * of the map rather than stored as a null value, so the map has between zero and two entries.
 */
package app.analytics2;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Deprecated;

import org.jetbrains.annotations.NotNull;

@Deprecated(message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
public final class ConsentSettings {
    // Those fields have getter and setter
    @Nullable
    private FirebaseAnalytics.ConsentStatus adStorage;
    @Nullable
    private FirebaseAnalytics.ConsentStatus analyticsStorage;

    @NotNull
    public final Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> getConsentMap() {
        // A LinkedHashMap keeps insertion order, so when both statuses are set, AD_STORAGE
        // iterates before ANALYTICS_STORAGE.
        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> map = new LinkedHashMap<>();

        // With only analyticsStorage set, this check is skipped and the returned map holds a
        // single ANALYTICS_STORAGE entry.
        FirebaseAnalytics.ConsentStatus adStatus = this.adStorage;
        if (adStatus != null) {
            map.put(FirebaseAnalytics.ConsentType.AD_STORAGE, adStatus);
        }

        FirebaseAnalytics.ConsentStatus analyticsStatus = this.analyticsStorage;
        if (analyticsStatus != null) {
            map.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, analyticsStatus);
        }

        return map;
    }


    @Nullable
    public final FirebaseAnalytics.ConsentStatus getAdStorage() {
        return adStorage;
    }

    @Nullable
    public final FirebaseAnalytics.ConsentStatus getAnalyticsStorage() {
        return analyticsStorage;
    }


    public final void setAdStorage(@Nullable FirebaseAnalytics.ConsentStatus adStorage) {
        this.adStorage = adStorage;
    }

    public final void setAnalyticsStorage(@Nullable FirebaseAnalytics.ConsentStatus analyticsStorage) {
        this.analyticsStorage = analyticsStorage;
    }
}
