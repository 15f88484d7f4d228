package com.cyvenex.middleware.product;

import com.cyvenex.middleware.product.scheme.RegisterProductRequest;
import com.cyvenex.middleware.product.scheme.RegisterProductResponse;

import kotlin.coroutines.Continuation;

import l5.l_2;
import l5.m_2;

import m5.a_2;
import m5.k_2;
import m5.o_2;

import retrofit2.Response;

public interface ProductApi {
   /**
    * Error code strings the register endpoint may return; callers compare against these exact
    * values.
    */
   final class ErrorCodes {
       @l_2 public static final String BOOK_NOT_FOUND = "NOT_FOUND_BOOK";
       @l_2 public static final String USER_NOT_FOUND = "NOT_FOUND_USER";
       @l_2 public static final String PRODUCT_NOT_FOUND = "NOT_FOUND_PRODUCT";
       @l_2 public static final String INVALID_OLB_PLATFORM = "INVALID_OLB_PLATFORM";
       @l_2 public static final String STORE_PRODUCT_ID_MISMATCH = "NOT_MATCHES_STORE_PRODUCT_ID";
       @l_2 public static final String INVALID_PRODUCT_STATUS = "INVALID_PRODUCT_STATUS";
       @l_2 public static final String INVALID_ISBN = "INVALID_ISBN";
       @l_2 public static final String USER_REGISTRATION_FAILED = "INVALID_USER_REGISTRATION_FAILED";
       @l_2 public static final String VALIDATION_ERROR = "VALIDATION_ERROR";
       static final ErrorCodes INSTANCE = new ErrorCodes();

       private ErrorCodes() {}
   }
   /**
    * Interface-level copies of the codes so callers can refer to them without naming ErrorCodes.
    */
   @l_2 String BOOK_NOT_FOUND = ErrorCodes.BOOK_NOT_FOUND;
   @l_2 String USER_NOT_FOUND = ErrorCodes.USER_NOT_FOUND;
   @l_2 String PRODUCT_NOT_FOUND = ErrorCodes.PRODUCT_NOT_FOUND;
   @l_2 String INVALID_OLB_PLATFORM = ErrorCodes.INVALID_OLB_PLATFORM;
   @l_2 String STORE_PRODUCT_ID_MISMATCH = ErrorCodes.STORE_PRODUCT_ID_MISMATCH;
   @l_2 String INVALID_PRODUCT_STATUS = ErrorCodes.INVALID_PRODUCT_STATUS;
   @l_2 String INVALID_ISBN = ErrorCodes.INVALID_ISBN;
   @l_2 String USER_REGISTRATION_FAILED = ErrorCodes.USER_REGISTRATION_FAILED;
   @l_2 String VALIDATION_ERROR = ErrorCodes.VALIDATION_ERROR;
   @l_2 ErrorCodes errorCodes = ErrorCodes.INSTANCE;

   /**
    * Suspending call: the Continuation receives the full Response, so non-success statuses arrive
    * as a result and must be checked there rather than caught.
    */
   @k_2("Content-Type: application/json")
   @o_2("/api/v1/product/register") @m_2 Object register(@a_2 @l_2 RegisterProductRequest request, @l_2 Continuation<? super Response<RegisterProductResponse>> continuation);
}
