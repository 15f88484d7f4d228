package content.api;

import com.cyvenex.middleware.content.scheme.response.BookDetailsResponse;
import com.cyvenex.middleware.content.scheme.response.BookshopResponse;
import com.cyvenex.middleware.content.scheme.response.CollectionDetailsResponse;

import kotlin.coroutines.Continuation;

import l5.l_2;
import l5.m_2;

import m5.f_2;
import m5.k_2;
import m5.t_2;

/**
 * Each method takes a Continuation as its last parameter, so from Kotlin these are suspend calls
 * returning the typed response.
 */
public interface BookApi {

    @m_2
    @k_2({"Content-Type: application/json"})
    @f_2("/content/v1/bookshop")
    Object getBookshop(@l_2 Continuation<? super BookshopResponse> p0);

    /**
     * The collection id is marked encoded, so the caller must supply it already URL-encoded.
     */
    @m_2
    @k_2({"Content-Type: application/json"})
    @f_2("/content/v1/collection")
    Object getCollectionDetails(@l_2 @t_2(value = "cid", encoded = true) String p0, @l_2 Continuation<? super CollectionDetailsResponse> p1);

    @m_2
    @k_2({"Content-Type: application/json"})
    @f_2("/content/v1/book")
    Object getBookDetails(@l_2 @t_2(value = "bid", encoded = true) String p0, @l_2 Continuation<? super BookDetailsResponse> p1);

    /**
     * The signed-url endpoint declares text/plain and yields a plain String; its url query value
     * is passed pre-encoded.
     */
    @m_2
    @k_2({"Content-Type: text/plain"})
    @f_2("/content/v1/book/signed-url")
    Object getBookSignedUrl(@l_2 @t_2(value = "url", encoded = true) String p0, @l_2 Continuation<? super String> p1);
}
