package com.fenvezo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The file-name rules the downloader and the reader's media links rest on. */
public class PathUtilsTest {
  @Test
  public void anExtensionIsTakenFromTheLastSegmentOfAPath() {
    assertEquals(".mp3", PathUtils.getExtension("/media/track.mp3"));
    assertEquals("/media.v2/track", PathUtils.removeExtension("/media.v2/track.mp3"));
    assertEquals("/media/track", PathUtils.removeExtension("/media/track"));
  }
}
