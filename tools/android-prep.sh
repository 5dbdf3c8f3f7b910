#!/usr/bin/env bash
# Maven calls this in generate-sources (pom.xml, maven-antrun-plugin), with CLASSES_ONLY (AARs whose res are
# not linked) and NO_R_FOR (a package whose R is app source: com.shockwave.pdfium). It
#  1. unpacks every AAR Maven resolved: classes.jar (+ libs/*.jar) into target/classes
#     (test-only AARs, e.g. Robolectric's androidx.test:monitor, into target/test-classes),
#     and rewrites the aapt2-only syntax in their res/ for aapt 1
#  2. merges the app manifest with the AAR manifests (AGP's manifest-merger)
#  3. runs Debian's aapt 10 over app res + AAR res against API 29's framework-res.apk
#     (+ a generated stub for newer framework names): target/android/resources.ap_ and the
#     app's R; each library's R from its R.txt; compiles them all into target/classes
#  4. writes com/android/tools/test_config.properties (Robolectric's build-system API)
# Needs: bash, unzip, a JDK (javac, javap), aapt + android-framework-res (.ci/run installs them).
set -euo pipefail

: "${BASEDIR:?}" "${BUILD_DIR:?}"
MAIN_AARS=${MAIN_AARS:-$BUILD_DIR/android/aars-main.txt}
TEST_AARS=${TEST_AARS:-$BUILD_DIR/android/aars-test.txt}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
RES_DIR=${RES_DIR:-$BASEDIR/src/main/res}
ASSETS_DIR=${ASSETS_DIR:-$BASEDIR/src/main/assets}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
OUT=$BUILD_DIR/android
GEN=$BUILD_DIR/generated-sources/r

command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

split() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

APP_PKG=${APP_PACKAGE:-$(pkg_of "$MANIFEST")}
[ -n "$APP_PKG" ] || { echo "android-prep: no package in $MANIFEST: set android.package in pom.xml" >&2; exit 1; }

# Skip the work when nothing changed since the last run (mvn clean resets it).
STAMP=$OUT/.stamp
sig=$( { cat "$MAIN_AARS" "$TEST_AARS" 2>/dev/null; echo; cat "$0";
         find "$MANIFEST" "$RES_DIR" "$ASSETS_DIR" -type f -printf "%p %T@ %s\n" 2>/dev/null | sort || true; } | md5sum)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$sig" ] && [ -d "$BUILD_DIR/classes" ] \
   && [ -f "$BUILD_DIR/test-classes/com/android/tools/test_config.properties" ]; then
  echo "android-prep: up to date"; exit 0
fi

rm -rf "$OUT/aar" "$GEN"
mkdir -p "$OUT/aar" "$GEN" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes/com/android/tools"

RES_ARGS=(); ASSET_ARGS=(); LIB_MANIFESTS=(); declare -A LIB_RTXT=()
[ -d "$ASSETS_DIR" ] && ASSET_ARGS+=(-A "$ASSETS_DIR")

# aapt 1 does not take some aapt2-era syntax found in AAR values: rewrite it.
#   <id name="x"/>                        -> <item type="id" name="x"/>
#   <attr format="..." name="android:x"/> -> <attr name="android:x"/>  (aapt 1: "already defined")
#   <dimen name="x">30%</dimen>          -> <item name="x" type="dimen" format="fraction">30%</item>
#   <macro name="m">v</macro> (material 1.6+): @macro/m replaced by v everywhere in that AAR
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  if grep -rqs '<macro ' "$1"; then
    local script=$OUT/macros.sed i
    grep -rhoE '<macro name="[A-Za-z0-9_]+">[^<]*</macro>' "$1" \
      | sed -E 's#<macro name="([A-Za-z0-9_]+)">([^<]*)</macro>#\1\t\2#' \
      | awk -F'\t' '{ v = $2; gsub(/[\\&]/, "\\\\&", v); printf "s\001@macro/%s([^A-Za-z0-9_]|$)\001%s\\1\001g\n", $1, v }' > "$script"
    find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i -E '/<macro name=/d'
    for i in 1 2 3; do
      { grep -rlsE '@macro/' "$1" || true; } | xargs -r sed -i -E -f "$script"
    done
  fi
}

unpack() { # $1 = list file, $2 = class output dir, $3 = yes if resources count
  local n=0 aar d
  while read -r aar; do
    n=$((n+1))
    d=$OUT/aar/$(printf '%03d' $n)-$(basename "$aar" .aar)-$(basename "$2")
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    # (unzip exits 1 on a mere warning, such as bugly's empty classes.jar)
    [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d "$2" || [ $? -eq 1 ]; }
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$2" || [ $? -eq 1 ]; }; done
    [ "$3" = yes ] || continue
    if [ -n "${CLASSES_ONLY:-}" ] && [[ "$aar" =~ $CLASSES_ONLY ]]; then
      # classes only (the old support library behind material-dialogs): no res linked, R valued from the app's
      local q; q=$(pkg_of "$d/AndroidManifest.xml")
      [ -s "$d/R.txt" ] && [ -n "$q" ] && LIB_RTXT[$q]+="$d/R.txt "
      continue
    fi
    [ -f "$d/AndroidManifest.xml" ] && LIB_MANIFESTS+=("$d/AndroidManifest.xml")
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && { fix_res "$d/res"; RES_ARGS+=(-S "$d/res"); }
    [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
    if [ -s "$d/R.txt" ]; then
      local p; p=$(pkg_of "$d/AndroidManifest.xml")
      [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ "$p" != "${NO_R_FOR:-}" ] && LIB_RTXT[$p]+="$d/R.txt "
    fi
  done < <(split "$1")
}
# the app's own res first (the first -S wins in aapt 1), as a copy that fix_res may rewrite
if [ -d "$RES_DIR" ]; then
  rm -rf "$OUT/app-res"; cp -r "$RES_DIR" "$OUT/app-res"; fix_res "$OUT/app-res"; RES_ARGS+=(-S "$OUT/app-res")
fi
unpack "$MAIN_AARS" "$BUILD_DIR/classes" yes
unpack "$TEST_AARS" "$BUILD_DIR/test-classes" no
# a module descriptor from some jar would turn the app into a named module for javac
rm -f "$BUILD_DIR/classes/module-info.class" "$BUILD_DIR/test-classes/module-info.class"

# aapt 1 rejects a forward reference (@id/x before the @+id/x that makes it):
# declare every id used with @+id anywhere as a value resource.
IDS=$OUT/ids-res/values
mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i=1; i<${#RES_ARGS[@]}; i+=2)); do grep -rhoE '@\+id/[A-Za-z0-9_]+' "${RES_ARGS[$i]}" || true; done \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/aapt1-ids.xml"
RES_ARGS+=(-S "$OUT/ids-res")

# Manifest merge (libraries' activities, providers, permissions) with AGP's merger.
MERGED=$OUT/AndroidManifest.xml
if [ -n "${MERGER_CP:-}" ]; then
  libs=$(IFS=:; echo "${LIB_MANIFESTS[*]}")
  java -cp "$MERGER_CP" com.android.manifmerger.Merger --main "$MANIFEST" \
    ${libs:+--libs "$libs"} \
    --property "PACKAGE=$APP_PKG" ${MIN_SDK:+--property "MIN_SDK_VERSION=$MIN_SDK"} \
    ${TARGET_SDK:+--property "TARGET_SDK_VERSION=$TARGET_SDK"} \
    --remove-tools-declarations --out "$MERGED" > "$OUT/manifest-merger.log" 2>&1 \
    || { cat "$OUT/manifest-merger.log" >&2; exit 1; }
else
  cp "$MANIFEST" "$MERGED"
fi

# aapt 10 knows only API 29's framework-res.apk; newer AARs name newer public framework resources
# (android:lStar from core 1.7, @android:color/system_* from material 1.5, ...). Declare every public
# name that android-all (API 35) has and framework-res lacks, with its real ID taken from android-all's
# android.R classes, in a small second "android" package (type ids and entry ids as in the platform),
# and give it to aapt with a second -I. It only serves linking: at run time Robolectric's SDK 35 framework
# has the real resources under those IDs. Attr formats are unknown here: lStar is float, the rest permissive.
FW_EXT=$OUT/framework-ext
gen_framework_ext() {
  rm -rf "$FW_EXT"; mkdir -p "$FW_EXT/res/values"
  "$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null \
    | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > "$FW_EXT/have.txt"
  local t classes=()
  for t in attr color dimen string bool integer id drawable; do classes+=("android.R\$$t"); done
  "${JAVA_HOME:+$JAVA_HOME/bin/}javap" -constants -cp "$ANDROID_ALL_JAR" "${classes[@]}" \
    | awk '/^public final class android\.R\$/ { t = $4; sub(/.*\$/, "", t) }
           /public static final int .* = [0-9]+;/ { n = $5; v = $7; sub(/;/, "", v); printf "%s/%s %d\n", t, n, v }' \
    | sort -k1,1 | join -v1 - "$FW_EXT/have.txt" > "$FW_EXT/missing.txt" || true
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    awk '{ split($1, a, "/"); t = a[1]; n = a[2]; printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, $2
           if (t == "attr") printf "  <attr name=\"%s\" format=\"%s\"/>\n", n, (n == "lStar" ? "float" : "reference|string|integer|boolean|color|float|dimension|fraction")
           else if (t == "color") printf "  <color name=\"%s\">#ff000000</color>\n", n
           else if (t == "dimen") printf "  <dimen name=\"%s\">0dp</dimen>\n", n
           else if (t == "string") printf "  <string name=\"%s\">x</string>\n", n
           else if (t == "bool") printf "  <bool name=\"%s\">false</bool>\n", n
           else if (t == "integer") printf "  <integer name=\"%s\">0</integer>\n", n
           else if (t == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", n
           else if (t == "drawable") printf "  <drawable name=\"%s\">#00000000</drawable>\n", n }' "$FW_EXT/missing.txt"
    echo '</resources>'; } > "$FW_EXT/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$FW_EXT/AndroidManifest.xml"
  "$AAPT" package -f -x -M "$FW_EXT/AndroidManifest.xml" -S "$FW_EXT/res" -F "$FW_EXT/framework-ext.apk"
}
INCLUDES=(-I "$FRAMEWORK_RES")
if [ -n "${ANDROID_ALL_JAR:-}" ] && [ "${NO_FRAMEWORK_EXT:-}" != 1 ]; then
  gen_framework_ext
  INCLUDES+=(-I "$FW_EXT/framework-ext.apk")
fi

# (the second "android" package makes aapt warn "ResTable_typeSpec entry count inconsistent" and
#  "entry index(..) is beyond type entryCount" and the like: expected, filtered out)
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MERGED" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  "${INCLUDES[@]}" -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_" \
  2> >(grep -v -e 'entry count inconsistent' -e 'is beyond type entryCount' -e 'Package not found for resource #01' -e 'is larger than entry count' >&2)

# Each library's R class, with only the fields its R.txt lists (as AGP does), valued from the app's R.txt.
gen_lib_r() { # package, R.txt files
  local pkg=$1; shift
  local f=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$f")"
  sort -u "$@" | awk -v pkg="$pkg" -v app="$OUT/R.txt" '
    BEGIN { while ((getline l < app) > 0) { split(l, a, " "); v = l; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[a[2] " " a[3]] = v }
            printf "/* generated by android-prep.sh */\npackage %s;\n\npublic final class R {\n", pkg }
    NF >= 4 { k = $2 " " $3; if (!(k in val)) { miss++; next }; if (k in done) next; done[k] = 1
              body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n" }
    END { for (c in body) printf "  public static final class %s {\n%s  }\n", c, body[c]; print "}"
          if (miss) printf "android-prep: note: %s: %d R.txt entries (stale transitive ones) not in the app\n", pkg, miss > "/dev/stderr" }' > "$f"
}
for p in "${!LIB_RTXT[@]}"; do gen_lib_r "$p" ${LIB_RTXT[$p]}; done

# Compile the R classes here, so that neither kotlinc nor javac has to parse them as sources.
"${JAVA_HOME:+$JAVA_HOME/bin/}javac" -nowarn -encoding UTF-8 --release 11 -d "$BUILD_DIR/classes" $(find "$GEN" -name '*.java')

cat > "$BUILD_DIR/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MERGED
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "$sig" > "$STAMP"
echo "android-prep: $(split "$MAIN_AARS" | grep -c .) AARs, $(split "$TEST_AARS" | grep -c .) test AARs, R classes for $APP_PKG + ${#LIB_RTXT[@]} library packages"
