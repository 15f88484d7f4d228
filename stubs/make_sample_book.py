#!/usr/bin/env python3
"""Makes the local server's sample book: data/files/SAMPLE001.zip (a small book in the layout the
viewer reads: info/content.xml, img/, thumbnail/) and its cover data/files/SAMPLE001.png.
Pages are plain placeholder images drawn here (flat colour with a darker band), no fetched art.
Page images under img/ are plain PNGs: the unpacker writes the viewer's header in front of them.
Run: python3 stubs/make_sample_book.py"""
import os, struct, zipfile, zlib

BID = "SAMPLE001"
PAGES = 2
W, H = 300, 420
TW, TH = 60, 84
COLOURS = [(230, 236, 245), (245, 236, 220)]
OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "localserver", "data", "files")


def png(width, height, colour):
    band = tuple(c // 2 for c in colour)
    rows = b""
    for y in range(height):
        c = band if height // 3 <= y < height // 3 + max(1, height // 10) else colour
        rows += b"\x00" + bytes(c) * width
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


CONTENT = f"""<?xml version="1.0" encoding="UTF-8"?>
<spindlebook totalPage="{PAGES}" width="{W}" height="{H}" orientation="portrait" firstPagePosition="left" beginningPageNum="1">
  <bid>{BID}</bid>
  <title>A Sample Reader</title>
  <author>Sample Author</author>
  <pageinfo>
    <page Index="1">
      <pagelink Index="2" Rect="200,360,80,40" Icon="0" MustWatch="false"/>
    </page>
  </pageinfo>
</spindlebook>
"""


TOC = """<?xml version="1.0" encoding="UTF-8"?>
<toc>
  <entry page="1" title="A Morning Walk" descriptor="Chapter 1"/>
  <entry page="2" title="The Lighthouse" descriptor="Chapter 2"/>
</toc>
"""

SEARCH = """<?xml version="1.0" encoding="UTF-8"?>
<spindlebook>
  <page><num>1</num>Mia walks to the harbour in the morning.</page>
  <page><num>2</num>The old lighthouse keeper waves at Mia.</page>
</spindlebook>
"""


def add_reader_content(z):
    """The reader's table of contents (info/toc.xml) and search text (info/search.xml)."""
    for name, text in (("info/toc.xml", TOC), ("info/search.xml", SEARCH)):
        info = zipfile.ZipInfo(name, date_time=(2024, 1, 1, 0, 0, 0))
        info.compress_type = zipfile.ZIP_DEFLATED
        z.writestr(info, text)


def main():
    os.makedirs(OUT, exist_ok=True)
    with zipfile.ZipFile(os.path.join(OUT, BID + ".zip"), "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr("info/content.xml", CONTENT)
        for i in range(PAGES):
            z.writestr("img/p%04d.png" % (i + 1), png(W, H, COLOURS[i % len(COLOURS)]))
            z.writestr("thumbnail/t_%04d.ipf" % (i + 1), png(TW, TH, COLOURS[i % len(COLOURS)]))
        add_reader_content(z)
    with open(os.path.join(OUT, BID + ".png"), "wb") as f:
        f.write(png(TW * 2, TH * 2, COLOURS[0]))


if __name__ == "__main__":
    main()
