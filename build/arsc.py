"""Moves one resource type of the app package to another type id inside an apk built by aapt v1.

aapt v1 insists that type 0x01 be attr, while the project's R.java files (made by aapt2) have anim
at 0x01. prep.py compiles anim under a free id; this rewrites the apk so that anim stands at 0x01:
the type string pool, the typeSpec/type chunks of resources.arsc, and every reference to an anim
resource in the table and in the compiled XML files.
"""
import struct, zipfile, shutil

RES_STRING_POOL, RES_TABLE, RES_XML = 0x0001, 0x0002, 0x0003
RES_XML_START_ELEMENT, RES_XML_CDATA = 0x0102, 0x0104
RES_TABLE_PACKAGE, RES_TABLE_TYPE, RES_TABLE_TYPE_SPEC = 0x0200, 0x0201, 0x0202
REF_TYPES = {0x01, 0x02, 0x07, 0x08}  # reference, attribute, dynamic reference, dynamic attribute


def _fix_ref(buf, off, old, new):
    """Res_value at off (size, res0, dataType, data): moves a reference from type old to new."""
    if buf[off + 3] in REF_TYPES:
        _fix_id(buf, off + 4, old, new)


def _fix_id(buf, off, old, new):
    v = struct.unpack_from("<I", buf, off)[0]
    if v >> 24 == 0x7f and (v >> 16) & 0xff == old:
        struct.pack_into("<I", buf, off, (v & 0xff00ffff) | (new << 16))


def _table(buf, old, new):
    _, header_size, size = struct.unpack_from("<HHI", buf, 0)
    pos = header_size
    while pos < size:
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == RES_TABLE_PACKAGE:
            pkg_id = struct.unpack_from("<I", buf, pos + 8)[0]
            if pkg_id == 0x7f:
                _package(buf, pos, old, new)
        pos += csize


def _package(buf, base, old, new):
    _, header_size, size = struct.unpack_from("<HHI", buf, base)
    type_strings = struct.unpack_from("<I", buf, base + 12 + 256)[0]
    # swap the names of the two type slots: the pool's offsets of entries old-1 and new-1
    sp = base + type_strings
    _, sp_head, _, count = struct.unpack_from("<HHII", buf, sp)
    if max(old, new) > count:
        raise SystemExit(f"arsc: type pool has {count} names, cannot move type {old:#x} to {new:#x}")
    a, b = sp + sp_head + 4 * (old - 1), sp + sp_head + 4 * (new - 1)
    va, vb = struct.unpack_from("<I", buf, a)[0], struct.unpack_from("<I", buf, b)[0]
    struct.pack_into("<I", buf, a, vb)
    struct.pack_into("<I", buf, b, va)
    pos = base + header_size
    while pos < base + size:
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype in (RES_TABLE_TYPE, RES_TABLE_TYPE_SPEC):
            if buf[pos + 8] == new:
                raise SystemExit(f"arsc: type {new:#x} is not free")
            if buf[pos + 8] == old:
                buf[pos + 8] = new
        if ctype == RES_TABLE_TYPE:
            _entries(buf, pos, chead, old, new)
        pos += csize


def _entries(buf, pos, chead, old, new):
    count, entries_start = struct.unpack_from("<II", buf, pos + 12)
    for i in range(count):
        off = struct.unpack_from("<I", buf, pos + chead + 4 * i)[0]
        if off == 0xffffffff:
            continue
        e = pos + entries_start + off
        esize, flags = struct.unpack_from("<HH", buf, e)
        if flags & 0x0001:  # complex: ResTable_map_entry, then maps of (name, Res_value)
            _fix_id(buf, e + 8, old, new)  # parent
            n = struct.unpack_from("<I", buf, e + 12)[0]
            m = e + esize
            for _ in range(n):
                _fix_id(buf, m, old, new)
                _fix_ref(buf, m + 4, old, new)
                m += 12
        else:
            _fix_ref(buf, e + esize, old, new)


def _xml(buf, old, new):
    _, header_size, size = struct.unpack_from("<HHI", buf, 0)
    pos = header_size
    while pos < size:
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == RES_XML_START_ELEMENT:
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, pos + chead + 8)
            for i in range(attr_count):
                _fix_ref(buf, pos + chead + attr_start + i * attr_size + 12, old, new)
        elif ctype == RES_XML_CDATA:
            _fix_ref(buf, pos + chead + 4, old, new)
        pos += csize


def move_type(apk, old, new):
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            kind = struct.unpack_from("<H", data, 0)[0] if len(data) >= 8 else None
            if info.filename == "resources.arsc" and kind == RES_TABLE:
                _table(data, old, new)
            elif info.filename.endswith(".xml") and kind == RES_XML:
                _xml(data, old, new)
            zout.writestr(info, bytes(data))
    shutil.move(tmp, apk)
