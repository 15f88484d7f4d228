/*
 * Callback that receives a registry of any self-typed kind so it can add encoder registrations to
 * it.
 */
package encoding;

import androidx.annotation.NonNull;

public interface EncoderConfigurator {
  void configure(@NonNull EncoderRegistry<?> registry);
}
