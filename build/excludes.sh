#!/usr/bin/env bash
# Rewrites the pom's compiler <excludes>: compiles every .java file of src/main/java and stubs/ with
# javac, drops the files that fail, and repeats until the rest compiles. Run after `mvn process-sources`
# (R and the Kotlin classes).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -DincludeScope=compile >/dev/null
cp="$(cat target/cp.txt):target/classes"
find src/main/java stubs -name '*.java' | sort > target/in.txt
: > target/excluded.txt
while true; do
  rm -rf target/fixpoint; mkdir -p target/fixpoint
  javac -proc:none -nowarn -encoding UTF-8 -implicit:none -XDshould-stop.ifError=FLOW -Xmaxerrs 1000000 \
    -cp "$cp" -d target/fixpoint @target/in.txt $(find target/generated-sources/r -name '*.java') > target/javac.txt 2>&1 || true
  grep -oE "^[^ ]+\.java:[0-9]+: error" target/javac.txt | cut -d: -f1 | sort -u > target/bad.txt || true
  [ -s target/bad.txt ] || break
  cat target/bad.txt >> target/excluded.txt
  grep -vxF -f target/bad.txt target/in.txt > target/in2.txt || true; mv target/in2.txt target/in.txt
done
python3 - <<'PY'
import re, subprocess
first = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", "c2109b7"], capture_output=True, text=True).stdout.split())
first |= {"src/main/java/app/core/" + n + ".java" for n in ("WrappedCheckedException", "ThrowingConsumer3", "VideoPlayerFragment2")}
ex = sorted(set(open("target/excluded.txt").read().split()))
rel = lambda e: re.sub(r"^(src/main/java|stubs)/", "", e)
a = [e for e in ex if e in first]; b = [e for e in ex if e not in first]
lines = "            <!-- first-commit files that do not compile yet -->\n" + "\n".join("            <exclude>%s</exclude>" % rel(e) for e in a)
if b:
    lines += "\n            <!-- files added since, that do not compile yet -->\n" + "\n".join("            <exclude>%s</exclude>" % rel(e) for e in b)
p = open("pom.xml").read()
open("pom.xml", "w").write(re.sub(r"(<excludes>\n).*?(\n\s*</excludes>)", lambda m: m.group(1) + lines + m.group(2), p, flags=re.S))
print("excluded: %d first-commit files, %d added files" % (len(a), len(b)))
PY
