/*
 * Defines annotations kept at run time for reflection: Menu goes on classes, while the nested
 * MenuOption and MenuAction go on methods.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Menu {
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  @interface MenuOption {
    boolean inline() default false;

    /**
     * Name of the option.
     */
    String name() default "";
  }

  /**
   * MenuAction has no elements, so only its presence on a method carries meaning.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  @interface MenuAction {}
}
