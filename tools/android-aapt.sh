#!/usr/bin/env bash
# Unpacks the project's AARs, puts their classes where javac/surefire see them, and compiles
# app + AAR resources with aapt (aapt1, Debian) into a resource apk and R.java sources.
# Called by maven-antrun-plugin at generate-sources; every path comes from the pom.
set -euo pipefail

usage() { echo "usage: $0 --aars DIR --test-aars DIR --out DIR --classes DIR --test-classes-out DIR --manifest FILE [--res DIR] [--assets DIR] --gen DIR --apk FILE --framework FILE [--aapt FILE] [--min-sdk N] [--target-sdk N] [--no-r PKG[:PKG...]] [--extra-r PKG[:PKG...]]" >&2; exit 2; }

AARS= TEST_AARS= OUT= CLASSES= TEST_CLASSES_OUT= MANIFEST= RES= ASSETS= GEN= APK= FRAMEWORK= AAPT=aapt MIN_SDK=21 TARGET_SDK=29 NO_R= EXTRA_R=
while [ $# -gt 0 ]; do
  case "$1" in
    --aars) AARS=$2; shift 2;;
    --test-aars) TEST_AARS=$2; shift 2;;
    --out) OUT=$2; shift 2;;
    --classes) CLASSES=$2; shift 2;;
    --test-classes-out) TEST_CLASSES_OUT=$2; shift 2;;
    --manifest) MANIFEST=$2; shift 2;;
    --res) RES=$2; shift 2;;
    --assets) ASSETS=$2; shift 2;;
    --gen) GEN=$2; shift 2;;
    --apk) APK=$2; shift 2;;
    --framework) FRAMEWORK=$2; shift 2;;
    --aapt) AAPT=$2; shift 2;;
    --min-sdk) MIN_SDK=$2; shift 2;;
    --target-sdk) TARGET_SDK=$2; shift 2;;
    --no-r) NO_R=$2; shift 2;;
    --extra-r) EXTRA_R=$2; shift 2;;
    *) usage;;
  esac
done
for v in AARS OUT CLASSES MANIFEST GEN APK FRAMEWORK; do [ -n "${!v}" ] || usage; done
[ -f "$MANIFEST" ] || { echo "manifest not found: $MANIFEST" >&2; exit 1; }
command -v "$AAPT" >/dev/null || { echo "aapt not found ($AAPT): apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "framework-res.apk not found ($FRAMEWORK): apt-get install android-framework-res" >&2; exit 1; }

# unzip if present, else the JDK's jar tool
extract() { # extract ZIP DESTDIR
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -o -q "$1" -d "$2"
  else (cd "$2" && jar xf "$(cd "$(dirname "$1")" && pwd)/$(basename "$1")"); fi
}

rm -rf "$OUT"; mkdir -p "$OUT" "$CLASSES" "$GEN"
shopt -s nullglob

# 1. unpack each AAR into OUT/<name>/ and merge its classes (classes.jar + libs/*.jar) into CLASSES
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  extract "$aar" "$OUT/$name"
  for jar in "$OUT/$name/classes.jar" "$OUT/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then extract "$jar" "$CLASSES"; fi
  done
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

# test-only AARs (e.g. androidx.test:monitor brought by Robolectric): classes only, into their own dir
if [ -n "$TEST_AARS" ] && [ -n "$TEST_CLASSES_OUT" ]; then
  rm -rf "$TEST_CLASSES_OUT"; mkdir -p "$TEST_CLASSES_OUT"
  for aar in "$TEST_AARS"/*.aar; do
    tmp="$OUT/test-$(basename "$aar" .aar)"
    extract "$aar" "$tmp"
    if [ -f "$tmp/classes.jar" ]; then extract "$tmp/classes.jar" "$TEST_CLASSES_OUT"; fi
  done
fi

# 2. make AAR resources digestible for aapt1 (they were written for aapt2); same meaning:
#    - <id name="x"/>                          -> <item type="id" name="x"/>
#    - <attr format=".." name="android:x"/>    -> <attr name="android:x"/> (framework attrs keep their own format)
#    - ids first declared with @+id further down a layout than their first @id use: pre-declare every @+id
S_ARGS=(); PKGS=()
for dir in "$OUT"/*/; do
  dir=${dir%/}; name=$(basename "$dir")
  case "$name" in test-*) continue;; esac
  res="$dir/res"
  if [ -d "$res" ] && [ -n "$(ls -A "$res")" ]; then
    { grep -rlE '<id name=|<attr [^>]*name="android:' --include='*.xml' "$res" 2>/dev/null || true; } | while read -r f; do
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
                 s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g;
                 s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' "$f"
    done
    ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' --include='*.xml' "$res" 2>/dev/null | sed 's#@+id/##' | sort -u || true)
    if [ -n "$ids" ]; then
      mkdir -p "$res/values"
      { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
        for i in $ids; do echo "  <item type=\"id\" name=\"$i\"/>"; done
        echo '</resources>'; } > "$res/values/aapt1-predeclared-ids.xml"
    fi
    S_ARGS+=(-S "$res")
  fi
  # an R class is needed for every library whose R.txt is not empty (its classes reference it)
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [[ ":$NO_R:" != *":$pkg:"* ]]; then PKGS+=("$pkg"); fi
  fi
done

# 3. assets: app assets plus AAR assets in one folder (aapt1 takes one -A)
A_ARGS=()
MERGED_ASSETS="$OUT/merged-assets"; rm -rf "$MERGED_ASSETS"
for a in "$OUT"/*/assets ${ASSETS:+"$ASSETS"}; do
  if [ -d "$a" ] && [ -n "$(ls -A "$a")" ]; then mkdir -p "$MERGED_ASSETS"; cp -R "$a"/. "$MERGED_ASSETS"/; fi
done
if [ -d "$MERGED_ASSETS" ]; then A_ARGS=(-A "$MERGED_ASSETS"); fi

# 4. aapt: app res first (highest priority), then the AARs; R constants stay 'public static final int'
APP_S=(); if [ -n "$RES" ] && [ -d "$RES" ]; then APP_S=(-S "$RES"); fi
EXTRA=()
if [ -n "$EXTRA_R" ]; then IFS=: read -r -a more <<< "$EXTRA_R"; PKGS+=("${more[@]}"); fi
if [ ${#PKGS[@]} -gt 0 ]; then
  EXTRA=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)")
fi
mkdir -p "$(dirname "$APK")"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$MANIFEST" -I "$FRAMEWORK" -J "$GEN" -F "$APK" \
  "${EXTRA[@]}" "${A_ARGS[@]}" "${APP_S[@]}" "${S_ARGS[@]}"
