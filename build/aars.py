#!/usr/bin/env python3
"""Build step: unpacks the AndroidX and Material AARs that Maven fetched into target/aar,
puts their classes into target/classes, rewrites copies of their res/ so that Debian's aapt 1 takes
them, and links them with src/main/res into R (target/generated-sources/r) and target/app.apk."""
import glob, os, re, shutil, subprocess, sys, zipfile

T = "target"
X = os.path.join(T, "aar-x")
shutil.rmtree(X, ignore_errors=True)
os.makedirs(os.path.join(T, "classes"), exist_ok=True)
res, pkgs, macros = [], [], {}
for aar in sorted(glob.glob(os.path.join(T, "aar", "*.aar"))):
    d = os.path.join(X, os.path.basename(aar)[:-4])
    zipfile.ZipFile(aar).extractall(d)
    jar = os.path.join(d, "classes.jar")
    if os.path.exists(jar):
        with zipfile.ZipFile(jar) as z:
            z.extractall(os.path.join(T, "classes"), [n for n in z.namelist() if not n.startswith("META-INF")])
    r = os.path.join(d, "res")
    if not os.path.isdir(r) or not os.listdir(r):
        continue
    for sub in os.listdir(r):
        m = re.search(r"-v(\d+)$", sub)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(r, sub))
    for f in glob.glob(os.path.join(r, "values*", "*.xml")):
        s = open(f, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s):
            macros[name] = value
    res.append(r)
    pkgs.append(re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read()).group(1))

for r in res:
    for f in glob.glob(os.path.join(r, "*", "*.xml")):
        s = open(f, encoding="utf-8").read()
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
        s = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], s)
        s = re.sub(r'\s+android:lStar="[^"]*"', "", s)
        s = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", s)
        s = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', s)
        if os.path.basename(os.path.dirname(f)).startswith("layout"):
            s = s.replace('"@id/', '"@+id/')
        open(f, "w", encoding="utf-8").write(s)

gen = os.path.join(T, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
       "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen, "-F", os.path.join(T, "app.apk"),
       "-S", "src/main/res"]
for r in res:
    cmd += ["-S", r]
cmd += ["--extra-packages", ":".join(pkgs)]
subprocess.run(cmd, check=True)
cfg = os.path.join(T, "test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=enstone.camg.app\n"
            % (os.path.abspath(os.path.join(T, "app.apk")), os.path.abspath("src/main/AndroidManifest.xml")))
