package encoding;

import androidx.annotation.O_2;

import com.google.firebase.encoders.e_2;
import com.google.firebase.encoders.g_2;

/** Registers encoders for classes. */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {

  /**
   * Each registration returns the registry so calls can be chained.
   */
  @O_2
  <U> T registerValueEncoder(@O_2 Class<U> clazz, @O_2 g_2<? super U> encoder);

  @O_2
  <U> T registerObjectEncoder(@O_2 Class<U> clazz, @O_2 e_2<? super U> encoder);
}
