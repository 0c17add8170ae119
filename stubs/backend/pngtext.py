#!/usr/bin/env python3
"""Text chunks of PNG pictures, for the recognition stand-in (api/shop/orc in routes_seller.py).

The recognition service behind api/shop/orc can't be had here; the stand-in reads the fields of an
ID card or a business licence from the text chunks (tEXt, zTXt, iTXt) the uploaded PNG carries.
Run as a program it makes such a picture (a plain card-coloured rectangle) on this machine:

    python3 stubs/backend/pngtext.py card.png name=张三 gender=男 birthDate=19900307 IDNumber=11010519900307001X

Each key=value becomes a tEXt chunk (iTXt, UTF-8, when the value is not Latin-1).
"""
import struct
import sys
import zlib

SIGNATURE = b"\x89PNG\r\n\x1a\n"


def read_text(data):
    """The text chunks of a PNG as {keyword: text}; {} for anything that is not a PNG."""
    if not data.startswith(SIGNATURE):
        return {}
    found, i = {}, len(SIGNATURE)
    while i + 8 <= len(data):
        length, kind = struct.unpack(">I4s", data[i:i + 8])
        body = data[i + 8:i + 8 + length]
        i += 12 + length
        try:
            if kind == b"tEXt":
                key, text = body.split(b"\0", 1)
                found[key.decode("latin-1")] = text.decode("latin-1")
            elif kind == b"zTXt":
                key, rest = body.split(b"\0", 1)
                found[key.decode("latin-1")] = zlib.decompress(rest[1:]).decode("latin-1")
            elif kind == b"iTXt":
                key, rest = body.split(b"\0", 1)
                compressed, rest = rest[0], rest[2:]
                _lang, _translated, text = rest.split(b"\0", 2)
                found[key.decode("latin-1")] = (zlib.decompress(text) if compressed else text).decode("utf-8")
            elif kind == b"IEND":
                break
        except (ValueError, zlib.error, UnicodeDecodeError):
            continue  # a damaged chunk reads as no text
    return found


def _chunk(kind, body):
    return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))


def make_png(fields, width=320, height=200, rgb=(200, 220, 240)):
    """A solid rectangle carrying fields as text chunks."""
    texts = b""
    for key, value in fields.items():
        try:
            texts += _chunk(b"tEXt", key.encode("latin-1") + b"\0" + value.encode("latin-1"))
        except UnicodeEncodeError:
            texts += _chunk(b"iTXt", key.encode("latin-1") + b"\0\0\0\0\0" + value.encode("utf-8"))
    rows = (b"\0" + bytes(rgb) * width) * height
    return (SIGNATURE + _chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0)) + texts
            + _chunk(b"IDAT", zlib.compress(rows)) + _chunk(b"IEND", b""))


if __name__ == "__main__":
    if len(sys.argv) < 2 or any("=" not in a for a in sys.argv[2:]):
        sys.exit("usage: pngtext.py OUT.png [key=value ...]")
    with open(sys.argv[1], "wb") as f:
        f.write(make_png(dict(a.split("=", 1) for a in sys.argv[2:])))
