/*
 * Declares the Retrofit call that registers a product by posting a JSON body, along with the error
 * code strings a response may carry.
 */
package com.cyvenex.middleware.product;

import com.cyvenex.middleware.product.scheme.RegisterProductRequest;
import com.cyvenex.middleware.product.scheme.RegisterProductResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import retrofit2.Response;

public interface ProductApi {
   /**
    * A constant holder with a private constructor; its single INSTANCE is exposed below as
    * errorCodes.
    */
   final class ErrorCodes {
       @NotNull public static final String BOOK_NOT_FOUND = "NOT_FOUND_BOOK";
       @NotNull public static final String USER_NOT_FOUND = "NOT_FOUND_USER";
       @NotNull public static final String PRODUCT_NOT_FOUND = "NOT_FOUND_PRODUCT";
       @NotNull public static final String INVALID_OLB_PLATFORM = "INVALID_OLB_PLATFORM";
       @NotNull public static final String STORE_PRODUCT_ID_MISMATCH = "NOT_MATCHES_STORE_PRODUCT_ID";
       @NotNull public static final String INVALID_PRODUCT_STATUS = "INVALID_PRODUCT_STATUS";
       @NotNull public static final String INVALID_ISBN = "INVALID_ISBN";
       @NotNull public static final String USER_REGISTRATION_FAILED = "INVALID_USER_REGISTRATION_FAILED";
       @NotNull public static final String VALIDATION_ERROR = "VALIDATION_ERROR";
       static final ErrorCodes INSTANCE = new ErrorCodes();

       private ErrorCodes() {}
   }
   /**
    * Interface fields are implicitly public static final, so these copies let callers write
    * ProductApi.BOOK_NOT_FOUND without naming ErrorCodes.
    */
   @NotNull String BOOK_NOT_FOUND = ErrorCodes.BOOK_NOT_FOUND;
   @NotNull String USER_NOT_FOUND = ErrorCodes.USER_NOT_FOUND;
   @NotNull String PRODUCT_NOT_FOUND = ErrorCodes.PRODUCT_NOT_FOUND;
   @NotNull String INVALID_OLB_PLATFORM = ErrorCodes.INVALID_OLB_PLATFORM;
   @NotNull String STORE_PRODUCT_ID_MISMATCH = ErrorCodes.STORE_PRODUCT_ID_MISMATCH;
   @NotNull String INVALID_PRODUCT_STATUS = ErrorCodes.INVALID_PRODUCT_STATUS;
   @NotNull String INVALID_ISBN = ErrorCodes.INVALID_ISBN;
   @NotNull String USER_REGISTRATION_FAILED = ErrorCodes.USER_REGISTRATION_FAILED;
   @NotNull String VALIDATION_ERROR = ErrorCodes.VALIDATION_ERROR;
   @NotNull ErrorCodes errorCodes = ErrorCodes.INSTANCE;

   /**
    * The Continuation parameter and the Object return are how a Kotlin suspend function looks from
    * Java. Retrofit resumes it with a Response, so a non-2xx status comes back in that Response
    * instead of being thrown.
    */
   @Headers("Content-Type: application/json")
   @POST("/api/v1/product/register") Object register(@Body @NotNull RegisterProductRequest request, @NotNull Continuation<? super Response<RegisterProductResponse>> continuation);
}
