#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, process-sources): unpacks the AAR libraries onto the
# class paths, links the app's and the libraries' resources with Debian's aapt (R for
# little.boss.album and every library package), then compiles the Kotlin sources with the Kotlin
# Android Extensions plugin. Usage: prepare.sh <framework-res.apk>
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
framework=$1
app_package=little.boss.album
mkdir -p "$t/classes" "$t/test-classes" "$t/aar-x" "$t/gen" "$t/assets"

packages=()
res_args=()
for aar in "$t"/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt1 fix-ups: <id name> items, format on android: attrs, ids used before declaration
      find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
      if [ -f "$dir/R.txt" ]; then
        declared=$({ grep -rhoE '(type="id" name="[^"]*"|<id name="[^"]*")' "$dir/res" || true; } | sed -E 's/.*name="([^"]*)"/\1/' | sort -u)
        mkdir -p "$dir/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
          awk '$2 == "id" {print $3}' "$dir/R.txt" | sort -u | comm -23 - <(echo "$declared") |
            sed 's#.*#  <item type="id" name="&"/>#'
          echo '</resources>'; } > "$dir/res/values/aapt_ids.xml"
      fi
    fi
    touch "$dir/.unpacked"
  fi
  [ -f "$dir/classes.jar" ] && (cd "$t/classes" && unzip -qo "$dir/classes.jar")
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && (cd "$t/classes" && unzip -qo "$jar"); done
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$t/assets/"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

# Test-only AARs (androidx.test) go onto the test class path alone.
for aar in "$t"/aar/test/*.aar; do
  [ -f "$t/aar/main/$(basename "$aar")" ] && continue
  dir=$t/aar-x/test-$(basename "$aar" .aar)
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && (cd "$t/test-classes" && unzip -qo "$dir/classes.jar")
done

[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/assets/"
extra=$(printf '%s\n' "${packages[@]}" androidx.media | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$t/assets" -I "$framework" -J "$t/gen" --extra-packages "$extra" -F "$t/app.ap_"
find "$t/gen" -name R.java > "$t/r-sources.txt"
javac -nowarn -encoding UTF-8 -source 8 -target 8 -d "$t/classes" @"$t/r-sources.txt" 2>&1 | grep -v '^warning' || true

# Kotlin, with the Android Extensions plugin for kotlinx.android.synthetic
kotlinc_cp=$(ls "$t"/kotlinc/*.jar | grep -v android-extensions | paste -sd: -)
mkdir -p "$t/kotlin-classes"
java -cp "$kotlinc_cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -Xskip-metadata-version-check -jvm-target 1.8 -nowarn \
  -Xnullability-annotations=@android.annotation:warn \
  -Xplugin="$t/kotlinc/android-extensions.jar" \
  -P plugin:org.jetbrains.kotlin.android:package=$app_package \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$base/src/main/res" \
  -classpath "$(cat "$t/compile-classpath.txt"):$t/classes" \
  -d "$t/kotlin-classes" "$base/src/main/java" "$base/stubs"
cp -r "$t/kotlin-classes/." "$t/classes/"
