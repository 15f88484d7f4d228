/*
 * Decides whether a content.xml element has usable geometry: its Rect attribute must split on
 * commas into exactly four parts.
 */
package com.taldaro.viewer.util;

import java.util.regex.Pattern;

import lib.xmlparser.LObject;

class RectValidator {
  /**
   * The Icon's first comma field must also be all digits: Icon "7,x" passes, "a" fails.
   */
  static boolean isValidLink(LObject obj) {
    if (obj == null) {
      return false;
    } else {
      String rect = obj.getValue("Rect");

      String[] rectSplitter = rect.split(",");
      String icon = obj.getValue("Icon");

      String[] iconSplitter = icon.split(",");

      return !(rectSplitter.length != 4 || iconSplitter.length < 1 || !Pattern.matches("^[0-9]+$", iconSplitter[0]));
    }
  }

  /**
   * Checkbox quizzes fall back to CheckRect when Rect is absent or empty.
   */
  static boolean hasValidQuizRect(LObject obj) {
    if (obj == null) {
      return false;
    }

    String name = obj.name;
    String[] rects;

    if (PageContent.CBQ.equals(name)) {
      rects = obj.getValue("Rect") != null && !obj.getValue("Rect").equals("") ? obj.getValue("Rect").split(",")
          : obj.getValue("CheckRect").split(",");
    } else {
      rects = obj.getValue("Rect").split(",");
    }

    return rects.length == 4;
  }

  /**
   * "1,2,3," fails, because split drops the trailing empty part and leaves three.
   */
  static boolean hasValidRect(LObject obj) {
    if (obj == null) {
      return false;
    } else {
      String rect = obj.getValue("Rect");
      String[] rectSplitter = rect.split(",");
      return rectSplitter.length == 4;
    }
  }
}
