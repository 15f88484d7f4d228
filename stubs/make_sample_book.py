#!/usr/bin/env python3
"""Makes the local server's sample book: data/files/SAMPLE001.zip (a small book in the layout the
viewer reads: info/content.xml, img/, thumbnail/) and its cover data/files/SAMPLE001.png.
Pages are plain placeholder images drawn here (flat colour with a darker band), no fetched art.
Page images under img/ are plain PNGs: the unpacker writes the viewer's header in front of them.
Also makes the game service's packages for the sample book (data/files/games/<id>.zip, listed with
their versions in data/games.json): a game engine (index.html, its start page, shows the content
folder it is given) and the book's game content (manifest.json names its engine), each a few plain
text files that name their version.
Run: python3 stubs/make_sample_book.py"""
import io, os, struct, zipfile, zlib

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


# Media links of page 1 (audio, inline video with English subtitles, widget); files from media_files().
MEDIA_LINKS = """      <audio Rect="20,20,40,40" Icon="0" MustWatch="false">
        <file Path="tone.wav" Language="US"/>
      </audio>
      <video Rect="80,20,40,40" Icon="0" MustWatch="false">
        <file Path="clip.mp4"/>
        <subtitle Language="eng" Path="clip_eng.srt"/>
      </video>
      <widget dir="wordgame" Rect="140,20,40,40" Icon="0" MustWatch="false">
        <file Path="wordgame.zip" Index="index.html"/>
      </widget>
"""


# Page 1's answer-note link (Index = the answer id a note on it is stored under); the reader makes
# and opens the note bound to it.
ANSWER_NOTE_LINK = """      <answernote Index="1" Rect="20,300,40,40" Icon="0"/>
"""


CONTENT = f"""<?xml version="1.0" encoding="UTF-8"?>
<spindlebook totalPage="{PAGES}" width="{W}" height="{H}" orientation="portrait" firstPagePosition="left" beginningPageNum="1">
  <bid>{BID}</bid>
  <title>A Sample Reader</title>
  <author>Sample Author</author>
  <pageinfo>
    <page Index="1">
      <pagelink Index="2" Rect="200,360,80,40" Icon="0" MustWatch="false"/>
{MEDIA_LINKS}    </page>
  </pageinfo>
</spindlebook>
"""

CONTENT = CONTENT.replace(MEDIA_LINKS, MEDIA_LINKS + ANSWER_NOTE_LINK)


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


FIXED_TIME = (2024, 1, 1, 0, 0, 0)


def tone_wav(seconds=2.0, rate=8000, hz=440):
    """A plain sine tone, 16-bit mono PCM WAV."""
    import math
    n = int(seconds * rate)
    data = b"".join(struct.pack("<h", int(12000 * math.sin(2 * math.pi * hz * i / rate))) for i in range(n))
    return (b"RIFF" + struct.pack("<I", 36 + len(data)) + b"WAVEfmt " + struct.pack("<IHHIIHH", 16, 1, 1, rate, rate * 2, 2, 16)
            + b"data" + struct.pack("<I", len(data)) + data)


class Bits:
    def __init__(self):
        self.bits = []

    def u(self, n, v):
        self.bits += [(v >> (n - 1 - i)) & 1 for i in range(n)]

    def ue(self, v):
        v += 1
        self.u(2 * v.bit_length() - 1, v)

    def se(self, v):
        self.ue(2 * v - 1 if v > 0 else -2 * v)

    def align(self, bit=0):
        while len(self.bits) % 8:
            self.bits.append(bit)

    def trailing(self):
        self.bits.append(1)
        self.align()

    def raw(self, data):
        assert len(self.bits) % 8 == 0
        self.bits += [(b >> (7 - i)) & 1 for b in data for i in range(8)]

    def bytes(self):
        return bytes(int("".join(map(str, self.bits[i:i + 8])), 2) for i in range(0, len(self.bits), 8))


def nal(kind, ref, rbsp):
    out, zeros = bytearray([(ref << 5) | kind]), 0
    for b in rbsp:  # emulation prevention
        if zeros >= 2 and b <= 3:
            out.append(3)
            zeros = 0
        out.append(b)
        zeros = zeros + 1 if b == 0 else 0
    return bytes(out)


def clip_mp4(frames, mbw=4, mbh=3, ms=1000):
    """A few still frames (flat colours) as H.264 baseline I_PCM pictures in an MP4 file."""
    sps = Bits()
    sps.u(8, 66); sps.u(8, 0xC0); sps.u(8, 10); sps.ue(0); sps.ue(0); sps.ue(2); sps.ue(1); sps.u(1, 0)
    sps.ue(mbw - 1); sps.ue(mbh - 1); sps.u(1, 1); sps.u(1, 1); sps.u(1, 0); sps.u(1, 0); sps.trailing()
    pps = Bits()
    pps.ue(0); pps.ue(0); pps.u(1, 0); pps.u(1, 0); pps.ue(0); pps.ue(0); pps.ue(0); pps.u(1, 0); pps.u(2, 0)
    pps.se(0); pps.se(0); pps.se(0); pps.u(1, 1); pps.u(1, 0); pps.u(1, 0); pps.trailing()
    sps_nal, pps_nal = nal(7, 3, sps.bytes()), nal(8, 3, pps.bytes())
    samples = []
    for i, (y, cb, cr) in enumerate(frames):
        s = Bits()
        s.ue(0); s.ue(7); s.ue(0); s.u(4, 0); s.ue(i % 2); s.u(1, 0); s.u(1, 0); s.se(0); s.ue(1)
        for _ in range(mbw * mbh):
            s.ue(25)  # I_PCM
            s.align()
            s.raw(bytes([y]) * 256 + bytes([cb]) * 64 + bytes([cr]) * 64)
        s.trailing()
        unit = nal(5, 3, s.bytes())
        samples.append(struct.pack(">I", len(unit)) + unit)

    def box(kind, *parts):
        body = b"".join(parts)
        return struct.pack(">I", 8 + len(body)) + kind + body

    def full(kind, version, flags, *parts):
        return box(kind, struct.pack(">I", (version << 24) | flags), *parts)

    w, h, total = mbw * 16, mbh * 16, ms * len(frames)
    matrix = struct.pack(">9I", 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    avcc = box(b"avcC", bytes([1, 66, 0xC0, 10, 0xFF, 0xE1]), struct.pack(">H", len(sps_nal)), sps_nal,
               b"\x01", struct.pack(">H", len(pps_nal)), pps_nal)
    avc1 = box(b"avc1", b"\0" * 6, struct.pack(">H", 1), b"\0" * 16, struct.pack(">HH", w, h),
               struct.pack(">II", 0x480000, 0x480000), b"\0" * 4, struct.pack(">H", 1), b"\0" * 32,
               struct.pack(">Hh", 0x18, -1), avcc)
    ftyp = box(b"ftyp", b"isom", struct.pack(">I", 512), b"isomiso2avc1mp41")

    def moov(offset):
        stbl = box(b"stbl", full(b"stsd", 0, 0, struct.pack(">I", 1), avc1),
                   full(b"stts", 0, 0, struct.pack(">III", 1, len(frames), ms)),
                   full(b"stsc", 0, 0, struct.pack(">IIII", 1, 1, len(frames), 1)),
                   full(b"stsz", 0, 0, struct.pack(">II", 0, len(frames)), b"".join(struct.pack(">I", len(x)) for x in samples)),
                   full(b"stco", 0, 0, struct.pack(">II", 1, offset)))
        minf = box(b"minf", full(b"vmhd", 0, 1, b"\0" * 8),
                   box(b"dinf", full(b"dref", 0, 0, struct.pack(">I", 1), full(b"url ", 0, 1))), stbl)
        mdia = box(b"mdia", full(b"mdhd", 0, 0, struct.pack(">IIII", 0, 0, 1000, total), struct.pack(">HH", 0x55C4, 0)),
                   full(b"hdlr", 0, 0, b"\0" * 4, b"vide", b"\0" * 12, b"VideoHandler\0"), minf)
        tkhd = full(b"tkhd", 0, 3, struct.pack(">IIIII", 0, 0, 1, 0, total), b"\0" * 8, struct.pack(">hhhH", 0, 0, 0, 0),
                    matrix, struct.pack(">II", w << 16, h << 16))
        mvhd = full(b"mvhd", 0, 0, struct.pack(">IIIIIH", 0, 0, 1000, total, 0x10000, 0x100), b"\0" * 10, matrix,
                    b"\0" * 24, struct.pack(">I", 2))
        return box(b"moov", mvhd, box(b"trak", tkhd, mdia))

    head = len(ftyp) + len(moov(0)) + 8
    return ftyp + moov(head) + box(b"mdat", *samples)


CLIP_SRT = """1
00:00:00,000 --> 00:00:01,500
Hello, reader.

2
00:00:01,500 --> 00:00:03,000
This is the sample clip.
"""

WIDGET_HTML = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>Word game</title></head>
<body><h1>Word game</h1><p id="word">apple</p><script src="game.js"></script></body></html>
"""


def media_files(z):
    """The sample book's media: a short tone for the audio link, a tiny video with English
    subtitles, and a widget package (a zip holding index.html), all made here."""
    def put(name, data):
        z.writestr(zipfile.ZipInfo(name, FIXED_TIME), data, zipfile.ZIP_DEFLATED)
    put("resource/tone.wav", tone_wav())
    put("resource/clip.mp4", clip_mp4([(81, 90, 240), (145, 54, 34), (41, 240, 110)]))
    put("subtitle/clip_eng.srt", CLIP_SRT)
    widget = io.BytesIO()
    with zipfile.ZipFile(widget, "w", zipfile.ZIP_DEFLATED) as w:
        w.writestr(zipfile.ZipInfo("index.html", FIXED_TIME), WIDGET_HTML, zipfile.ZIP_DEFLATED)
        w.writestr(zipfile.ZipInfo("game.js", FIXED_TIME), "document.getElementById('word').textContent += '!';\n", zipfile.ZIP_DEFLATED)
    put("resource/wordgame.zip", widget.getvalue())


# Page 1's picture link (an image list of one file, shown in the reader's supplement panel) and web
# link (the URL is the element's text), clear of the links above; the picture from zoom_files().
ZOOM_LINKS = """      <image Rect="20,200,40,40" Icon="0" MustWatch="false">
        <file Path="harbour.png"/>
      </image>
      <web Rect="80,200,40,40" Icon="0" MustWatch="false">https://example.org/harbour</web>
"""
CONTENT = CONTENT.replace(MEDIA_LINKS, MEDIA_LINKS + ZOOM_LINKS)


def zoom_files(z):
    """The picture of page 1's image link (a plain drawn PNG, 120x80)."""
    z.writestr(zipfile.ZipInfo("resource/harbour.png", FIXED_TIME), png(120, 80, (120, 170, 210)), zipfile.ZIP_DEFLATED)


# Page 1's game link (the game service's content id, its packages in data/games.json), RTA link (a
# page in the resource folder) and SCORM link (a zip in the resource folder, unpacked on opening).
PACKAGE_LINKS = """      <game content_id="CONTENT01" Rect="200,20,40,40" Icon="0" MustWatch="false"/>
      <rta Rect="140,200,40,40" Icon="0" MustWatch="false">
        <file Path="reading_check.html"/>
      </rta>
      <scorm Rect="200,200,40,40" Icon="0" MustWatch="false">
        <file Path="lesson.zip"/>
      </scorm>
"""
CONTENT = CONTENT.replace(ZOOM_LINKS, ZOOM_LINKS + PACKAGE_LINKS)

RTA_HTML = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>Reading check</title></head>
<body><h1>Reading check</h1><p>Where does Mia walk in the morning?</p></body></html>
"""

SCORM_HTML = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>Lesson</title></head>
<body><h1>Lesson</h1><p>The harbour</p></body></html>
"""


def package_files(z):
    """The RTA link's page and the SCORM link's package (a zip holding imsmanifest.xml and index.html)."""
    z.writestr(zipfile.ZipInfo("resource/reading_check.html", FIXED_TIME), RTA_HTML, zipfile.ZIP_DEFLATED)
    scorm = io.BytesIO()
    with zipfile.ZipFile(scorm, "w", zipfile.ZIP_DEFLATED) as s:
        s.writestr(zipfile.ZipInfo("imsmanifest.xml", FIXED_TIME), '<?xml version="1.0"?>\n<manifest identifier="lesson">'
                   '<resources><resource identifier="r1" type="webcontent" href="index.html"/></resources></manifest>\n', zipfile.ZIP_DEFLATED)
        s.writestr(zipfile.ZipInfo("index.html", FIXED_TIME), SCORM_HTML, zipfile.ZIP_DEFLATED)
    z.writestr(zipfile.ZipInfo("resource/lesson.zip", FIXED_TIME), scorm.getvalue(), zipfile.ZIP_DEFLATED)


def main():
    os.makedirs(OUT, exist_ok=True)
    with zipfile.ZipFile(os.path.join(OUT, BID + ".zip"), "w", zipfile.ZIP_DEFLATED) as z:
        def put(name, data):  # fixed dates, so the bytes are the same on every run
            z.writestr(zipfile.ZipInfo(name, date_time=(2024, 1, 1, 0, 0, 0)), data, zipfile.ZIP_DEFLATED)
        put("info/content.xml", CONTENT.replace("  </pageinfo>", quiz_page() + "  </pageinfo>"))
        for i in range(PAGES):
            put("img/p%04d.png" % (i + 1), png(W, H, COLOURS[i % len(COLOURS)]))
            put("thumbnail/t_%04d.ipf" % (i + 1), png(TW, TH, COLOURS[i % len(COLOURS)]))
        add_reader_content(z)
        media_files(z)
        zoom_files(z)
        package_files(z)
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
                files["engine.js"] = ("var ENGINE = {id: %s, version: %d};\n" % (json.dumps(gid), g["version"])
                                      + "document.body.textContent = new URLSearchParams(location.search).get('content');\n")
            else:  # the content's own description, in the fields of the app's ContentAsset
                files["manifest.json"] = json.dumps({"id": gid, "version": g["version"], "name": g["name"], "title": g["name"],
                                                     "warmupEngineId": g["engine"], "wrapupEngineId": g["engine"],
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
