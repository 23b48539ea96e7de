"""Android build steps that Maven lacks (see build/prep.sh).

1. Each AAR in target/aar-files: its classes.jar and libs/*.jar are unpacked into target/classes,
   its res/ is copied to target/aar-res/NAME with the fixes that aapt v1 (API 29) needs.
2. The manifests are merged (the app's, then each AAR's <application> children).
3. aapt compiles src/main/res, the AAR res and the pinned ids (public.xml made from the project's
   own R.java files, so that every id keeps its value) into target/resources.apk and writes the
   generated R under GEN_PKG; each library package gets an R whose nested classes extend it.
4. target/test-classes/com/android/tools/test_config.properties for Robolectric.
"""
import collections, glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import arsc

root, android_all = sys.argv[1], sys.argv[2]
T = os.path.join(root, "target")
APP_PKG = "com.belbetec.playerapp"
GEN_PKG = "com.belbetec.generated"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # the API level of Debian's framework-res.apk
# aapt v1 wants type 0x01 to be attr ("First type is not attr!"), while the project's R.java files have
# anim at 0x01: anim is compiled as type ANIM_TMP, then moved to 0x01 in the apk (arsc.py).
ANIM_TMP = 0x1f
# aapt v1 knows no navigation type: navigation graphs are compiled as type "transition" (which the
# project does not use) under NAV_TMP, with their "@navigation/" references rewritten, then moved to
# the navigation id in the apk (arsc.py).
NAV_TMP = 0x1e
ANDROID_NS = "http://schemas.android.com/apk/res/android"
# Type ids of the project's R.java files (AGP order); the other types get theirs from this table.
TYPE_IDS = {"anim": 0x01, "animator": 0x02, "array": 0x03, "attr": 0x04, "bool": 0x05, "color": 0x06,
            "dimen": 0x07, "drawable": 0x08, "font": 0x09, "id": 0x0a, "integer": 0x0b,
            "interpolator": 0x0c, "layout": 0x0d, "macro": 0x0e, "menu": 0x0f, "mipmap": 0x10,
            "navigation": 0x11, "plurals": 0x12, "raw": 0x13, "string": 0x14, "style": 0x15,
            "transition": 0x16, "xml": 0x17, "fraction": 0x18}


def log(*a):
    print("[prep]", *a, flush=True)


def run(cmd, **kw):
    return subprocess.run(cmd, check=True, capture_output=True, text=True, **kw).stdout


# ---------------------------------------------------------------- framework attrs
def framework_attrs():
    """(attrs of framework-res.apk, {name: id} of android-all's android.R.attr)."""
    cache = os.path.join(T, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = run(["aapt", "dump", "resources", FRAMEWORK])
        old = sorted(set(re.findall(r"android:attr/(\w+):", out)))
        javap = run(["javap", "-constants", "-cp", android_all, "android.R$attr"])
        new = re.findall(r"public static final int (\w+) = (-?\d+);", javap)
        with open(cache, "w") as f:
            f.write(" ".join(old) + "\n")
            f.write(" ".join(f"{n}={v}" for n, v in new) + "\n")
    with open(cache) as f:
        old = set(f.readline().split())
        new = dict(kv.split("=") for kv in f.readline().split())
    return old, {k: int(v) for k, v in new.items()}


OLD_ATTRS, ALL_ATTRS = framework_attrs()
NEW_ATTRS = set(ALL_ATTRS) - OLD_ATTRS


# ---------------------------------------------------------------- AARs
def unpack_aars():
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, "aar-files", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(T, "aar", name)
        stamp = dest + ".done"
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for info in z.infolist():
                            n = info.filename
                            if n.startswith("META-INF/") and (n.endswith(".MF") or n.endswith(".SF")
                                                              or n.endswith(".RSA") or n.endswith(".DSA")):
                                continue
                            z.extract(info, classes)
            open(stamp, "w").close()
        manifest = os.path.join(dest, "AndroidManifest.xml")
        pkg = None
        if os.path.exists(manifest):
            pkg = ET.parse(manifest).getroot().get("package")
        libs.append((name, dest, pkg))
    return libs


# ---------------------------------------------------------------- res cleaning for aapt v1
def api_of(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


NEW_ATTR_XML = re.compile(r'\s+android:(%s)="[^"]*"' % "|".join(sorted(NEW_ATTRS, key=len, reverse=True)))
NEW_ATTR_ITEM = re.compile(r'\s*<item name="android:(%s)"[^>]*?(/>|>.*?</item>)' % "|".join(NEW_ATTRS), re.S)


def clean_res(name, src, dest, macros, removed_styleable_attrs):
    """Copies an AAR's res to dest with what aapt v1 rejects rewritten; returns its layout ids."""
    ids = set()
    for folder in sorted(os.listdir(src)):
        if api_of(folder) > MAX_API:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            with open(s, encoding="utf-8") as fh:
                text = fh.read()
            text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
            text = re.sub(r'<item type="id" (name="[^"]*")\s*/>', r'<item type="id" \1/>', text)
            text = re.sub(r"<macro name=\"[^\"]*\">.*?</macro>", "", text, flags=re.S)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            if folder.startswith("values"):
                text = NEW_ATTR_ITEM.sub("", text)
                text = fix_styleables(text, removed_styleable_attrs)
            else:
                text = NEW_ATTR_XML.sub("", text)
                ids.update(re.findall(r'"@\+id/([\w.]+)"', text))
            with open(d, "w", encoding="utf-8") as fh:
                fh.write(text)
    return ids


def fix_styleables(text, removed):
    def one(m):
        sname, body = m.group(1), m.group(2)
        seen, out = set(), []
        for am in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)|<!--.*?-->|\s+", body, re.S):
            a = am.group(0)
            nm = re.search(r'name="([^"]+)"', a)
            if not a.startswith("<attr") or not nm:
                out.append(a)
                continue
            n = nm.group(1)
            if n.startswith("android:"):
                if n in seen:
                    continue
                seen.add(n)
                if n[8:] in NEW_ATTRS:
                    removed[sname].add(n[8:])
                    continue
                a = re.sub(r'\s+format="[^"]*"', "", a)
            out.append(a)
        return '<declare-styleable name="%s">%s</declare-styleable>' % (sname, "".join(out))
    return re.sub(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', one, text, flags=re.S)


def collect_macros(res_dirs):
    macros = {}
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, "values*", "*.xml")):
            with open(f, encoding="utf-8") as fh:
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', fh.read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for _ in range(5):  # macros that name macros
        for k, v in macros.items():
            macros[k] = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), v)
    return macros


# ---------------------------------------------------------------- manifests
def merge_manifests(libs):
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    app = ET.parse(os.path.join(root, "src/main/AndroidManifest.xml")).getroot()
    app.set("package", APP_PKG)
    application = app.find("application")
    key = lambda e: (e.tag, e.get("{%s}name" % ANDROID_NS))
    have = {key(e): e for e in application}
    perms = {e.get("{%s}name" % ANDROID_NS) for e in app.findall("uses-permission")}
    for _, dest, pkg in libs:
        mf = os.path.join(dest, "AndroidManifest.xml")
        if not os.path.exists(mf):
            continue
        with open(mf, encoding="utf-8") as fh:
            text = fh.read().replace("${applicationId}", APP_PKG)
        lib = ET.fromstring(text)
        for p in lib.findall("uses-permission"):
            n = p.get("{%s}name" % ANDROID_NS)
            if n not in perms:
                perms.add(n)
                app.insert(0, strip_tools(p))
        la = lib.find("application")
        if la is None:
            continue
        for e in la:
            n = e.get("{%s}name" % ANDROID_NS)
            if n and n.startswith("."):
                e.set("{%s}name" % ANDROID_NS, pkg + n)
            if e.get("{http://schemas.android.com/tools}node") == "remove":
                continue
            k = key(e)
            if k in have:
                names = {key(c) for c in have[k]}
                for c in e:
                    if key(c) not in names and c.get("{http://schemas.android.com/tools}node") != "remove":
                        have[k].append(strip_tools(c))
            else:
                have[k] = strip_tools(e)
                application.append(have[k])
    out = os.path.join(T, "merged", "AndroidManifest.xml")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    ET.ElementTree(app).write(out, encoding="utf-8", xml_declaration=True)
    return out


def strip_tools(e):
    for el in e.iter():
        for a in [a for a in el.attrib if a.startswith("{http://schemas.android.com/tools}")]:
            del el.attrib[a]
    return e


# ---------------------------------------------------------------- pinned ids
def project_r_ids():
    """{(type, name): id} from the project's own R.java files, and their packages."""
    ids, pkgs = {}, set()
    for f in glob.glob(os.path.join(root, "src/main/java/**/R.java"), recursive=True):
        with open(f, encoding="utf-8") as fh:
            text = fh.read()
        pkgs.add(re.search(r"^package ([\w.]+);", text, re.M).group(1))
        cur = None
        for line in text.splitlines():
            m = re.search(r"class (\w+)\s*\{", line)
            if m and m.group(1) != "R":
                cur = m.group(1)
            m = re.search(r"public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
            if m and cur != "styleable":
                v = m.group(2)
                ids[(cur, m.group(1))] = int(v, 16) if v.startswith("0x") else int(v)
    return ids, pkgs


FILE_TYPES = {"anim", "animator", "color", "drawable", "font", "interpolator", "layout", "menu", "mipmap",
              "navigation", "raw", "transition", "xml"}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "bool": "bool", "integer": "integer",
              "style": "style", "attr": "attr", "plurals": "plurals", "array": "array", "string-array": "array",
              "integer-array": "array", "fraction": "fraction", "drawable": "drawable", "font": "font"}


def defined_resources(res_dirs):
    found = set()
    for d in res_dirs:
        for folder in os.listdir(d):
            typ = folder.split("-")[0]
            for f in os.listdir(os.path.join(d, folder)):
                p = os.path.join(d, folder, f)
                if typ == "values":
                    try:
                        r = ET.parse(p).getroot()
                    except ET.ParseError:
                        continue
                    for e in r:
                        n = e.get("name")
                        if not n:
                            continue
                        if e.tag == "item":
                            found.add((e.get("type"), n))
                        elif e.tag == "declare-styleable":
                            for a in e.findall("attr"):
                                if not a.get("name", "").startswith("android:"):
                                    found.add(("attr", a.get("name")))
                        elif e.tag in VALUE_TAGS:
                            found.add((VALUE_TAGS[e.tag], n))
                        elif e.tag == "id":
                            found.add(("id", n))
                elif typ in FILE_TYPES:
                    found.add((typ, f.split(".")[0]))
                    if f.endswith(".xml"):
                        with open(p, encoding="utf-8", errors="replace") as fh:
                            for i in re.findall(r'"@\+id/([\w.]+)"', fh.read()):
                                found.add(("id", i))
    return found


AAPT_TYPE = {"navigation": "transition"}


def stage_app_res(src, dest):
    """The app's res for aapt v1: navigation/ as transition/, "@navigation/" as "@transition/"."""
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    nav = os.path.join(dest, "navigation")
    if not os.path.isdir(nav):
        return dest
    os.rename(nav, os.path.join(dest, "transition"))
    for f in glob.glob(os.path.join(dest, "*", "*.xml")):
        with open(f, encoding="utf-8") as fh:
            text = fh.read()
        if "@navigation/" in text:
            with open(f, "w", encoding="utf-8") as fh:
                fh.write(text.replace("@navigation/", "@transition/"))
    return dest


def write_public(r_ids, defined):
    lines, pinned_types = [], set()
    for (typ, name), v in sorted(r_ids.items(), key=lambda kv: kv[1]):
        if (typ, name) in defined:
            if typ == "anim":
                v = (v & 0xff00ffff) | (ANIM_TMP << 16)
            if typ == "navigation":
                v = (v & 0xff00ffff) | (NAV_TMP << 16)
            lines.append(f'  <public type="{AAPT_TYPE.get(typ, typ)}" name="{name}" id="0x{v:08x}"/>')
            pinned_types.add(typ)
    used = collections.defaultdict(set)
    for (typ, _), v in r_ids.items():
        used[typ].add(v & 0xffff)
    # every other type present gets one pinned entry, so that no unpinned type takes a clashing id
    for typ in sorted({t for t, _ in defined} - pinned_types):
        tid = {"anim": ANIM_TMP, "navigation": NAV_TMP}.get(typ, TYPE_IDS.get(typ))
        if tid is None:
            raise SystemExit(f"prep: resource type {typ} has no type id in TYPE_IDS")
        name = min(n for t, n in defined if t == typ)
        entry = max(used[typ], default=-1) + 1
        lines.append(f'  <public type="{AAPT_TYPE.get(typ, typ)}" name="{name}" id="0x7f{tid:02x}{entry:04x}"/>')
    d = os.path.join(T, "res-public", "values")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "public.xml"), "w") as fh:
        fh.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    return os.path.dirname(d)


def write_layout_ids(res_dirs, out):
    """Declares the app's own `@+id`s as values, so that public.xml may pin them (aapt v1 reads
    public.xml before the layouts)."""
    ids = set()
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, "*", "*.xml")):
            if os.path.basename(os.path.dirname(f)).startswith("values"):
                continue
            with open(f, encoding="utf-8", errors="replace") as fh:
                ids.update(re.findall(r'"@\+id/([\w.]+)"', fh.read()))
    with open(out, "w") as fh:
        fh.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids))
                 + "</resources>\n")


# ---------------------------------------------------------------- R classes
def fix_generated_r(path, removed):
    with open(path, encoding="utf-8") as fh:
        text = fh.read()
    text = re.sub(r"public static final class (\w+) \{", r"public static class \1 {", text)
    text = text.replace("=0x7f%02x" % ANIM_TMP, "=0x7f%02x" % TYPE_IDS["anim"])
    text = text.replace("=0x7f%02x" % NAV_TMP, "=0x7f%02x" % TYPE_IDS["navigation"])
    text = text.replace("public static class transition {", "public static class navigation {")
    attr_ids = {n: int(v, 16) for n, v in re.findall(r"public static final int (\w+)=0x([0-9a-f]+);",
                                                     text.split("public static class attr {")[1].split("}")[0])}
    body = text.split("public static class styleable {")[1]
    for sname, extra in removed.items():
        m = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % re.escape(sname), body)
        if not m:
            continue
        old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
        names = {}  # id -> attr field suffix
        for fm in re.finditer(r"public static final int %s_(\w+)\s*=\s*(\d+);" % re.escape(sname), body):
            names[old[int(fm.group(2))]] = fm.group(1)
        for a in extra:
            if a in ALL_ATTRS:
                names[ALL_ATTRS[a]] = "android_" + a
        ordered = sorted(names, key=lambda v: v & 0xffffffff)
        arr = "public static final int[] %s = {\n            %s\n        };" % (
            sname, ", ".join("0x%08x" % (v & 0xffffffff) for v in ordered))
        body = body.replace(m.group(0), arr)
        body = re.sub(r"\s*public static final int %s_\w+\s*=\s*\d+;" % re.escape(sname), "", body)
        fields = "".join("\n        public static final int %s_%s=%d;" % (sname, names[v], i)
                         for i, v in enumerate(ordered))
        body = body.replace(arr, arr + fields)
    text = text.split("public static class styleable {")[0] + "public static class styleable {" + body
    with open(path, "w", encoding="utf-8") as fh:
        fh.write(text)
    return re.findall(r"public static class (\w+) \{", text)


def write_library_r(pkgs, kinds):
    base = os.path.join(T, "generated-sources", "r")
    for pkg in sorted(pkgs):
        d = os.path.join(base, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        body = "".join(f"    public static final class {k} extends {GEN_PKG}.R.{k} {{}}\n" for k in kinds)
        with open(os.path.join(d, "R.java"), "w") as fh:
            fh.write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")


# ---------------------------------------------------------------- main
def main():
    libs = unpack_aars()
    log(f"{len(libs)} AARs unpacked into target/classes")
    lib_res = [(n, os.path.join(d, "res")) for n, d, _ in libs if os.path.isdir(os.path.join(d, "res"))]
    macros = collect_macros([r for _, r in lib_res])
    removed = collections.defaultdict(set)
    shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    cleaned = []
    for n, r in lib_res:
        dest = os.path.join(T, "aar-res", n)
        ids = clean_res(n, r, dest, macros, removed)
        os.makedirs(os.path.join(dest, "values"), exist_ok=True)
        with open(os.path.join(dest, "values", "zz_layout_ids.xml"), "w") as fh:
            fh.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids))
                     + "</resources>\n")
        cleaned.append(dest)
    manifest = merge_manifests(libs)
    app_res = [d for d in [os.path.join(root, "src/main/res")] if os.path.isdir(d)]
    r_ids, r_pkgs = project_r_ids()
    public = write_public(r_ids, defined_resources(app_res + cleaned))
    write_layout_ids(app_res, os.path.join(public, "values", "ids.xml"))
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "--custom-package", GEN_PKG, "-J", gen,
           "-F", os.path.join(T, "resources.apk")]
    for d in [public] + [stage_app_res(d, os.path.join(T, "app-res")) for d in app_res] + cleaned:
        cmd += ["-S", d]
    # The app's assets and those of the AARs (e.g. libphonenumber's metadata) in one folder.
    assets = os.path.join(T, "merged-assets")
    shutil.rmtree(assets, ignore_errors=True)
    for d in [os.path.join(root, "src/main/assets")] + [os.path.join(d, "assets") for _, d, _ in libs]:
        if os.path.isdir(d):
            shutil.copytree(d, assets, dirs_exist_ok=True)
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.stderr.write(p.stdout + p.stderr)
        raise SystemExit("prep: aapt failed")
    arsc.move_type(os.path.join(T, "resources.apk"), ANIM_TMP, TYPE_IDS["anim"])
    if os.path.isdir(os.path.join(root, "src/main/res/navigation")):
        arsc.move_type(os.path.join(T, "resources.apk"), NAV_TMP, TYPE_IDS["navigation"])
    kinds = fix_generated_r(os.path.join(gen, *GEN_PKG.split("."), "R.java"), removed)
    with open(os.path.join(root, "build", "r-packages.txt")) as fh:
        own = {l.strip() for l in fh if l.strip() and not l.startswith("#")}
    write_library_r(({p for _, _, p in libs if p} | own) - r_pkgs - {GEN_PKG}, kinds)
    log(f"resources.apk and R classes written ({len(r_ids)} pinned names in the project's R.java files)")
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as fh:
        fh.write(f"android_merged_manifest={manifest}\n")
        fh.write(f"android_resource_apk={os.path.join(T, 'resources.apk')}\n")
        if os.path.isdir(assets):
            fh.write(f"android_merged_assets={assets}\n")
        fh.write(f"android_custom_package={APP_PKG}\n")


main()
