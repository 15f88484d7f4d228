/*
 * The self-bound T lets each register method return the concrete registry type, so registrations
 * can be chained. The two methods differ only in the encoder type they accept, and each accepts an
 * encoder for U or for any supertype of U.
 */
package encoding;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.e_2;
import com.google.firebase.encoders.g_2;

/** Registers encoders for classes. */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {

  @NonNull
  <U> T registerValueEncoder(@NonNull Class<U> clazz, @NonNull g_2<? super U> encoder);

  @NonNull
  <U> T registerObjectEncoder(@NonNull Class<U> clazz, @NonNull e_2<? super U> encoder);
}
