package com.taldaro.viewer;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = BookActivity.class)
@R3.e_2
@dagger.hilt.e_2(H3.a_2.class)
public interface BookActivityInjector {
  void inject(BookActivity bookActivity);
}
