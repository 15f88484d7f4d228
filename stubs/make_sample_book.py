#!/usr/bin/env python3
"""Makes the local server's sample book: data/files/SAMPLE001.zip (a small book in the layout the
viewer reads: info/content.xml, img/, thumbnail/) and its cover data/files/SAMPLE001.png.
Pages are plain placeholder images drawn here (flat colour with a darker band), no fetched art.
Page images under img/ are plain PNGs: the unpacker writes the viewer's header in front of them.
Also makes the game service's packages for the sample book (data/files/games/<id>.zip, listed with
their versions in data/games.json): a game engine and the book's game content, each a few plain
text files that name their version.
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


def quiz_page():
    """Page 2's quizzes (one of each kind), an exercise group over the first row of quizzes, a focus
    area over the dot quizzes and a blur area, in the form PageContent reads (Rect = x,y,w,h in page
    pixels; quiz Index = the answer key within the page)."""
    return """    <page Index="2">
      <mcq Index="1" Rect="20,20,80,30" ChoiceNum="3" ChoiceType="m3" Answer="2" Scorable="true"/>
      <saq Index="2" Rect="120,20,160,30" Answer="cat;cats" CaseSensitive="false" Scorable="true"/>
      <cbq Index="3" Rect="20,60,30,30" Answer="true" Scorable="true"/>
      <woq Index="4" Rect="60,60,220,30" Scorable="false"/>
      <cwq Index="5" Rect="20,100,90,90" row_size="3" column_size="3" Scorable="true">
        <question index="1" start_row="0" start_column="0" length="3" direction="H" hint="false" answer="CAT"/>
        <question index="2" start_row="0" start_column="0" length="3" direction="V" hint="false" answer="COW"/>
      </cwq>
      <cdq Index="6" Rect="150,100,130,100" Scorable="true" Answer="1:2|2:1">
        <startdot Index="1" Rect="160,110,20,20" Answer="2"/>
        <startdot Index="2" Rect="160,170,20,20" Answer="1"/>
        <enddot Index="1" Rect="250,110,20,20"/>
        <enddot Index="2" Rect="250,170,20,20"/>
      </cdq>
      <ddq Index="7" Rect="20,220,260,90" Scorable="true">
        <dot Index="1" Rect="30,230,20,20" Answer="1"/>
        <dot Index="2" Rect="130,280,20,20" Answer="3"/>
        <dot Index="3" Rect="250,230,20,20" Answer="2"/>
      </ddq>
      <exercise UniqueID="SAMPLE001-EX1" Order="1" Rect="10,10,280,90"/>
      <focus Group="1" Order="1" Rect="10,210,280,110"/>
      <blur Rect="10,340,280,60"/>
    </page>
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
        z.writestr("info/content.xml", CONTENT.replace("  </pageinfo>", quiz_page() + "  </pageinfo>"))
        for i in range(PAGES):
            z.writestr("img/p%04d.png" % (i + 1), png(W, H, COLOURS[i % len(COLOURS)]))
            z.writestr("thumbnail/t_%04d.ipf" % (i + 1), png(TW, TH, COLOURS[i % len(COLOURS)]))
        add_reader_content(z)
    with open(os.path.join(OUT, BID + ".png"), "wb") as f:
        f.write(png(TW * 2, TH * 2, COLOURS[0]))


def make_game_assets():
    """The game packages named in data/games.json, at the version listed there (fixed dates, so
    the bytes are the same on every run)."""
    import json
    data = os.path.dirname(OUT)
    with open(os.path.join(data, "games.json")) as f:
        games = json.load(f)
    os.makedirs(os.path.join(OUT, "games"), exist_ok=True)
    for kind in ("engines", "contents"):
        for gid, g in sorted(games[kind].items()):
            files = {"version.txt": "%s %s version %d\n" % (kind[:-1], gid, g["version"])}
            if kind == "engines":
                files["index.html"] = "<!DOCTYPE html><html><body><script src=\"engine.js\"></script></body></html>\n"
                files["engine.js"] = "var ENGINE = {id: %s, version: %d};\n" % (json.dumps(gid), g["version"])
            else:
                files["manifest.json"] = json.dumps({"id": gid, "version": g["version"], "engine": g.get("engine", ""),
                                                     "levels": ["level1.json"]}, sort_keys=True) + "\n"
                files["level1.json"] = json.dumps({"words": ["cat", "dog", "sun"]}) + "\n"
            with zipfile.ZipFile(os.path.join(OUT, g["file"]), "w", zipfile.ZIP_DEFLATED) as z:
                for name in sorted(files):
                    info = zipfile.ZipInfo(name, date_time=(2024, 1, 1, 0, 0, 0))
                    info.compress_type = zipfile.ZIP_DEFLATED
                    z.writestr(info, files[name])


if __name__ == "__main__":
    main()
    make_game_assets()
