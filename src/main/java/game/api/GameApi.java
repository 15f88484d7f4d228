package game.api;

import com.cyvenex.middleware.game.scheme.response.ContentDetailsResponse;
import com.cyvenex.middleware.game.scheme.response.EmbeddedAssetResponse;
import com.cyvenex.middleware.game.scheme.response.EngineDetailsResponse;

import kotlin.coroutines.Continuation;

import l5.l_2;
import l5.m_2;

import m5.f_2;
import m5.k_2;
import m5.s_2;
import m5.t_2;

/**
 * Identifier lists are passed pre-encoded, so the caller must join and encode them itself.
 */
public interface GameApi {
    @m_2
    @k_2({"Content-Type: application/json"})
    @f_2("/game/v1/engines")
    Object getEngineDetails(@l_2 @t_2(value = "engineIds", encoded = true) String p0, @l_2 Continuation<? super EngineDetailsResponse> p1);

    @m_2
    @k_2({"Content-Type: application/json"})
    @f_2("/game/v1/book/{book-id}")
    Object getEmbeddedAsset(@l_2 @s_2(value = "book-id") String p0, @l_2 @t_2(value = "content-length") String p1, @l_2 Continuation<? super EmbeddedAssetResponse> p2);

    @m_2
    @k_2({"Content-Type: application/json"})
    @f_2("/game/v1/contents")
    Object getContentDetails(@l_2 @t_2(value = "contentIds", encoded = true) String p0, @l_2 Continuation<? super ContentDetailsResponse> p1);

    public static final class GameApiDefaults {

        /**
         * Bit 2 in the mask means str2 was omitted and defaults to "true"; a non-null obj signals
         * an unsupported super call and throws.
         */
        public static Object getEmbeddedAssetWithDefaults(GameApi gameApi, String str, String str2, Continuation continuation, int i, Object obj) {

            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: embeddedAssets");
            }
            if ((i & 2) != 0) {
                str2 = "true";
            }
            return gameApi.getEmbeddedAsset(str, str2, continuation);
        }
    }

}
