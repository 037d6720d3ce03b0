#!/bin/bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks each AAR (target/aars, target/aars-test) into target/aar/<name>, its classes.jar and
#     libs/*.jar into target/classes (test AARs: target/test-classes);
#  2. rewrites library resource XML that Debian's aapt 10 rejects, then runs one aapt package over
#     src/main/res and every AAR's res: R.java for the app and every library package, and
#     target/resources.ap_ for Robolectric;
#  3. copies src/main/java minus the files named in build/excluded.txt into
#     target/generated-sources/app, which is what kotlinc and javac compile.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/generated-sources/app

unpack() { # $1 aar file, $2 classes dir
  local name; name=$(basename "$1" .aar)
  local d=$T/aar/$name
  [ -f "$d/.done" ] && return 0
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then
    case "$name" in
      bga-banner-*|refresh-layout-kernel-*|refresh-header-material-*) # still built on the support library: jetified first
        mkdir -p "$d/jetified"; unzip -qq -o "$d/classes.jar" -d "$d/jetified" -x 'META-INF/*' || [ $? = 11 ]
        python3 build/jetify.py "$d/jetified"; cp -r "$d/jetified/." "$2/";;
      *) unzip -qq -o "$d/classes.jar" -d "$2" -x 'META-INF/*' || [ $? = 11 ];;
    esac
  fi
  # Kotlin finds a library's top-level functions and properties (viewModelScope, lifecycleScope...)
  # through its META-INF/*.kotlin_module.
  if [ -f "$d/classes.jar" ]; then unzip -qq -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$2" || [ $? = 11 ]; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qq -o "$j" -d "$2" -x 'META-INF/*' || [ $? = 11 ]; fi; done
  if [ -d "$d/res" ]; then
    rm -rf "$d"/res/*-v3[1-9]* "$d"/res/*-v[4-9][0-9]*
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e '/android:lStar|name="lStar"/d'
    if [ -d "$d/res/layout" ]; then sed -i -E 's#"@id/#"@+id/#g' "$d"/res/layout*/*.xml 2>/dev/null || true; fi
  fi
  touch "$d/.done"
}
for a in $T/aars/*.aar; do [ -f "$a" ] && unpack "$a" $T/classes; done
for a in $T/aars-test/*.aar; do
  [ -f "$a" ] || continue
  [ -f "$T/aars/$(basename "$a")" ] && continue
  unpack "$a" $T/test-classes
done

# aapt: app res first, then libraries (dependents before their dependencies).
RES=(-S src/main/res)
PKGS=(com.galnevex.businesssdk com.valmelio.captchalib com.tbruyelle.rxpermissions2 com.apm.applog com.pangle.cn.pangrowth.sdk)
order() { # third-party first, then material, appcompat, the other androidx, core last
  for d in $T/aar/*/; do
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2)
    case "$p" in
      com.google.android.material) echo "2 $d";; androidx.appcompat*) echo "3 $d";; androidx.core) echo "9 $d";;
      androidx.lifecycle*|androidx.savedstate|androidx.versionedparcelable|androidx.arch*) echo "8 $d";;
      androidx.*) echo "5 $d";; *) echo "1 $d";;
    esac
  done | sort -s -k1,1n | cut -d' ' -f2-
}
for d in $(order); do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && RES+=(-S "${d%/}/res")
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_

# Sources minus the exclusion list.
python3 - <<'PY'
import os, shutil
src, dst = 'src/main/java', 'target/generated-sources/app'
ex = [l.strip() for l in open('build/excluded.txt', encoding='utf-8') if l.strip() and not l.startswith('#')]
dirs = tuple(e for e in ex if e.endswith('/')); files = set(e for e in ex if not e.endswith('/'))
shutil.rmtree(dst, ignore_errors=True)
for root, _, names in os.walk(src):
    for n in names:
        rel = os.path.relpath(os.path.join(root, n), src)
        if rel in files or rel.startswith(dirs):
            continue
        os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))
PY
