#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Each AAR that copy-dependencies put in target/aars: its classes.jar and libs/*.jar go into
   target/classes (Robolectric's test AARs, in target/test-aars, into target/test-classes), its res/ into target/aar-res/<name>, rewritten where Debian's aapt v1 can't read it.
2. The app's sources: src/main/java and stubs/lib, less the lines of excluded-sources.txt and the
   R$*.java tables (aapt makes R), are copied to target/generated-sources/app.
3. aapt packages src/main/res with the AARs' res and src/main/assets, writes R for the app and every library and own
   package, and the .ap_ that Robolectric loads (com/android/tools/test_config.properties).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
CLASSES = os.path.join(TARGET, "classes")
AAR_RES = os.path.join(TARGET, "aar-res")
APP_SRC = os.path.join(TARGET, "generated-sources", "app")
R_SRC = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# own packages whose R the code imports, beside the app's
OWN_PACKAGES = ["com.pelmeza.baseui", "com.pelmeza.basecore", "com.taltatix.ticket", "com.taltatix.quality",
                "com.taltatix.quality_internal", "com.taltatix.camera", "com.taltatix.baseui",
                "com.belmemex.attendance", "com.mobile.auth", "com.just.agentweb", "com.huawei.hms.scankit",
                "com.luck.picture.lib", "me.kareluo.imaging"]


def extract_aars(folder="aars", classes=CLASSES, with_res=True):
    packages = []
    os.makedirs(classes, exist_ok=True)
    if with_res:
        shutil.rmtree(AAR_RES, ignore_errors=True)
    aars = os.path.join(TARGET, folder)
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(aar.open(entry)) as jar:
                        for member in jar.namelist():
                            if not member.endswith("/") and not member.startswith("META-INF/versions/"):
                                data = jar.read(member)
                                if member.endswith(".class") and b"android/support/" in data:
                                    data = jetify(data)
                                out = os.path.join(classes, member)
                                os.makedirs(os.path.dirname(out), exist_ok=True)
                                with open(out, "wb") as f:
                                    f.write(data)
            manifest = aar.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res = [e for e in aar.namelist() if e.startswith("res/") and not e.endswith("/")]
            if res and with_res:
                packages.append(package)
                out = os.path.join(AAR_RES, name[:-4])
                for entry in res:
                    aar.extract(entry, out)
                rewrite_res(os.path.join(out, "res"))
    return packages


# old support library names that served AARs still use (an Android build's jetifier maps them)
JETIFIER = [("android/support/annotation/", "androidx/annotation/"),
            ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            ("android/support/v4/content/", "androidx/core/content/"),
            ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            ("android/support/v4/view/", "androidx/core/view/"),
            ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView")]


def jetify(data):
    """The class with support library names in its constant pool's strings changed to androidx ones."""
    count = int.from_bytes(data[8:10], "big")
    out, i, n = bytearray(data[:10]), 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFIER:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out += data[i:i + size]
            i += size
            n += 1 if tag in (5, 6) else 0
        n += 1
    return bytes(out + data[i:])


def rewrite_res(res):
    """Three rewrites that make aapt v1 take newer AAR resources."""
    for folder in os.listdir(res):
        for file in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, file)
            if not file.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            if not folder.startswith("values"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


def excluded():
    paths = []
    with open(os.path.join(ROOT, "excluded-sources.txt"), encoding="utf-8") as f:
        for line in f:
            path = line.split("#", 1)[0].strip()
            if path:
                paths.append(path.rstrip("/"))
    return paths


def copy_sources():
    shutil.rmtree(APP_SRC, ignore_errors=True)
    skip = set(excluded())
    for base in ("src/main/java", "stubs/lib"):
        top = os.path.join(ROOT, base)
        for folder, dirs, files in os.walk(top):
            rel = os.path.relpath(folder, ROOT)
            dirs[:] = [d for d in dirs if os.path.join(rel, d) not in skip]
            for file in files:
                path = os.path.join(rel, file)
                if path in skip or file.startswith("R$") or not file.endswith((".java", ".kt")):
                    continue
                dest = os.path.join(APP_SRC, os.path.relpath(path, base))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(os.path.join(ROOT, path), dest)


def run_aapt(packages):
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    extra = sorted(set(packages + OWN_PACKAGES))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", R_SRC, "-F", os.path.join(TARGET, "app.ap_"), "--extra-packages", ":".join(extra),
           "-S", os.path.join(ROOT, "src/main/res"), "-A", os.path.join(ROOT, "src/main/assets")]
    for name in sorted(os.listdir(AAR_RES)):
        cmd += ["-S", os.path.join(AAR_RES, name, "res")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    config = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "app.ap_"))


if __name__ == "__main__":
    packages = extract_aars()
    extract_aars("test-aars", os.path.join(TARGET, "test-classes"), with_res=False)
    copy_sources()
    run_aapt(packages)
