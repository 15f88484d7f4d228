package encoding;

import androidx.annotation.O_2;

public interface EncoderConfigurator {
  /**
   * The registry argument is annotated as not null.
   */
  void configure(@O_2 EncoderRegistry<?> registry);
}
