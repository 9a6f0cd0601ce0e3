#!/usr/bin/env python3
"""Android packaging steps that Maven has no plugin for; run by pom.xml in generate-sources.

1. Unpacks each library AAR (target/aars, from maven-dependency-plugin) and puts its classes into target/classes.
2. Copies each library's res/ with the changes Debian's aapt v1 needs (shared/build-notes.md).
3. Runs aapt over the app's res and assets and the libraries' res: target/resources.ap_ and the app's R.txt.
4. Writes and compiles R classes: the app's (lanvovan.melravo.R) and each library's, with the final ids.
5. Writes Robolectric's test_config.properties.
usage: python3 build/android_res.py <project dir> <android-all jar> [<build dir>]
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE, ANDROID_ALL = os.path.abspath(sys.argv[1]), sys.argv[2]
T = os.path.abspath(sys.argv[3]) if len(sys.argv) > 3 else os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src/main/res")
APP_ASSETS = os.path.join(BASE, "src/main/assets")
PACKAGE = "lanvovan.melravo"


def run(cmd, **kw):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, **kw)
    if p.returncode:
        sys.exit(f"{' '.join(cmd[:3])} failed:\n{p.stdout}")
    return p.stdout


def stamp():
    h = hashlib.sha1()
    for f in sorted(glob.glob(f"{T}/aars/*.aar") + glob.glob(f"{APP_RES}/**/*", recursive=True)
                   + glob.glob(f"{APP_ASSETS}/**/*", recursive=True) + [MANIFEST, __file__]):
        if os.path.isfile(f):
            h.update(f.encode() + str(os.path.getmtime(f)).encode())
    return h.hexdigest()


def unpack_aars():
    libs = []
    for aar in sorted(glob.glob(f"{T}/aars/*.aar")):
        name = os.path.basename(aar)[:-4]
        out = f"{T}/aar/{name}"
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [f"{out}/classes.jar"] + glob.glob(f"{out}/libs/*.jar"):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n.endswith("module-info.class"):
                            continue
                        z.extract(n, f"{T}/classes")
        m = re.search(r'package="([^"]+)"', open(f"{out}/AndroidManifest.xml").read())
        libs.append((name, out, m.group(1)))
    return libs


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr\b[^>]*name="([^"]+)"[^>]*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable[\s\S]*?</declare-styleable>", dedupe, text)


def fix_res(libs):
    macros = {}
    for _, out, _ in libs:
        for f in glob.glob(f"{out}/res/values*/*.xml"):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2).strip()
    dirs = []
    for name, out, _ in libs:
        src, dst = f"{out}/res", f"{out}/res-fixed"
        if not os.path.isdir(src):
            continue
        for d in os.listdir(src):
            v = re.search(r"-v(\d+)(-|$)", d)
            if v and int(v.group(1)) > 29:
                continue
            os.makedirs(f"{dst}/{d}", exist_ok=True)
            for f in os.listdir(f"{src}/{d}"):
                path = f"{src}/{d}/{f}"
                if not f.endswith(".xml"):
                    shutil.copy(path, f"{dst}/{d}/{f}")
                    continue
                text = open(path, encoding="utf-8").read()
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
                if d.startswith("values"):
                    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", fix_values(text))
                else:
                    text = text.replace('"@id/', '"@+id/')
                open(f"{dst}/{d}/{f}", "w", encoding="utf-8").write(text)
        if os.path.isdir(dst):
            dirs.append(dst)
    return dirs


def framework_extras():
    """A small resource APK naming the framework attrs newer than framework-res.apk (API 29), with their real ids."""
    out = f"{T}/framework-extras"
    known = set(re.findall(r"android:\^?attr(?:-private)?/([A-Za-z0-9_]+)", run(["aapt", "dump", "resources", FRAMEWORK])))
    consts = run(["javap", "-constants", "-cp", ANDROID_ALL, "android.R$attr"])
    new = [(n, int(v)) for n, v in re.findall(r"int (\w+) = (\d+);", consts) if n not in known]
    os.makedirs(f"{out}/res/values", exist_ok=True)
    with open(f"{out}/res/values/public.xml", "w") as f:
        f.write("<resources>\n")
        for n, v in new:
            f.write(f'  <attr name="{n}" format="reference|string|integer|boolean|color|float|dimension|fraction|enum|flags"/>\n')
            f.write(f'  <public type="attr" name="{n}" id="0x{v:08x}"/>\n')
        f.write("</resources>\n")
    open(f"{out}/AndroidManifest.xml", "w").write('<manifest package="android"/>\n')
    run(["aapt", "package", "-f", "-x", "-M", f"{out}/AndroidManifest.xml", "-S", f"{out}/res",
         "-I", FRAMEWORK, "-F", f"{out}/extras.apk"])
    return f"{out}/extras.apk"


def r_classes(libs):
    rows = [l.split(" ", 3) for l in open(f"{T}/r/R.txt").read().splitlines() if l]
    final = {(t, n): (k, v) for k, t, n, v in rows}
    src = f"{T}/r-src"
    shutil.rmtree(src, ignore_errors=True)
    packages = {PACKAGE: None}
    for _, out, pkg in libs:
        if os.path.exists(f"{out}/R.txt"):
            names = {(t, n) for _, t, n, _ in (l.split(" ", 3) for l in open(f"{out}/R.txt").read().splitlines() if l)}
            packages.setdefault(pkg, set()).update(names)
    for pkg, names in packages.items():
        by_type = {}
        for (t, n), (k, v) in final.items():
            if names is None or (t, n) in names:
                by_type.setdefault(t, []).append(
                    f"    public static {'final ' if names is None else ''}{k} {n} = {v};")
        d = f"{src}/{pkg.replace('.', '/')}"
        os.makedirs(d, exist_ok=True)
        with open(f"{d}/R.java", "w") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n")
            for t in sorted(by_type):
                f.write(f"  public static final class {t} {{\n" + "\n".join(by_type[t]) + "\n  }\n")
            f.write("}\n")
    files = glob.glob(f"{src}/**/R.java", recursive=True)
    run(["javac", "-nowarn", "-d", f"{T}/classes", "-encoding", "UTF-8"] + files)


def prune():
    """Leaves only the libraries' and R classes in target/classes, so no class of an earlier compile answers for a
    file that is now excluded."""
    keep = set(open(f"{T}/lib-files.txt").read().splitlines())
    for root, _, files in os.walk(f"{T}/classes"):
        for f in files:
            path = os.path.join(root, f)
            if path not in keep:
                os.remove(path)


def main():
    s = stamp()
    if os.path.exists(f"{T}/res.stamp") and open(f"{T}/res.stamp").read() == s:
        prune()
        return
    os.makedirs(f"{T}/classes", exist_ok=True)
    libs = unpack_aars()
    dirs = fix_res(libs)
    extras = framework_extras()
    os.makedirs(f"{T}/r", exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST, "-S", APP_RES, "-A", APP_ASSETS]
    for d in dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-I", extras, "-J", f"{T}/r", "--output-text-symbols", f"{T}/r",
            "-F", f"{T}/resources.ap_"]
    run(cmd)
    r_classes(libs)
    os.makedirs(f"{T}/test-classes/com/android/tools", exist_ok=True)
    with open(f"{T}/test-classes/com/android/tools/test_config.properties", "w") as f:
        f.write(f"android_resource_apk={T}/resources.ap_\nandroid_merged_manifest={MANIFEST}\n"
                f"android_custom_package={PACKAGE}\n")
    with open(f"{T}/lib-files.txt", "w") as f:
        f.write("\n".join(os.path.join(r, n) for r, _, ns in os.walk(f"{T}/classes") for n in ns))
    open(f"{T}/res.stamp", "w").write(s)


main()
