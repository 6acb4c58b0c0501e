#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every .aar into target/aar-files/{main,test}/<group path>/<artifact>/<version>/.
#  0. each .aar is unzipped to target/aars/{main,test}/<group path>/<artifact>/<version>/, and
#  1. its classes.jar + libs/*.jar go to target/classes (main) or target/test-classes (test),
#     so kotlinc, javac and surefire see them (Maven never puts an .aar on a class path)
#  2. a framework "supplement" for resources newer than API 29 (build/FrameworkSupplement.java)
#  3. the app's res + every AAR's res, fixed for aapt v1 (build/AarResFix.java) -> aapt:
#     R.java for the app's packages, target/android/resources.ap_ (the binary resource apk that
#     Robolectric loads through test_config.properties), and lean library R classes (LibraryR.java)
set -euo pipefail

: "${BASEDIR:?}" "${TARGET:?}" "${R_PACKAGE:?}" "${FRAMEWORK_RES:?}" "${ANDROID_ALL:?}"
EXTRA_R_PACKAGES=${EXTRA_R_PACKAGES:-}
MIN_SDK=${MIN_SDK:-21}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
AARS=$TARGET/aars
GEN=$TARGET/android
RJAVA=$TARGET/generated-sources/r

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$GEN" "$RJAVA"

# ---- 0+1. unzip the AARs; their classes into target/classes and target/test-classes ---------
java "$BASEDIR/build/AarUnpack.java" "$TARGET"
# an AAR root is a directory holding AndroidManifest.xml (repository layout: group/artifact/version)
aar_dirs() { [ -d "$AARS/$1" ] && find "$AARS/$1" -name AndroidManifest.xml -printf '%h\n' | sort; true; }

# ---- 2. framework supplement (public resources of API 30..35, with their real ids) ------------
SUPP=$GEN/framework-supplement.apk
if [ ! -f "$SUPP" ] || [ "$(cat "$SUPP.from" 2>/dev/null)" != "$ANDROID_ALL $FRAMEWORK_RES" ]; then
  java "$BASEDIR/build/FrameworkSupplement.java" "$ANDROID_ALL" "$FRAMEWORK_RES" "$SUPP"
  echo "$ANDROID_ALL $FRAMEWORK_RES" > "$SUPP.from"
fi

# ---- 3. aapt ----------------------------------------------------------------------------------
# aapt (v1) predates res/navigation/: the app's res is copied, navigation graphs become xml
# resources (@navigation/x -> @xml/x), and R.navigation is added to R.java after aapt
APPRES=$GEN/res-app
rm -rf "$APPRES"; cp -a "$BASEDIR/src/main/res" "$APPRES"
NAV_NAMES=()
for nd in "$APPRES"/navigation*; do
  [ -d "$nd" ] || continue
  xd=$APPRES/xml${nd#"$APPRES"/navigation}; mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    [ -e "$xd/$(basename "$f")" ] && { echo "android-prep: $f clashes with an xml resource" >&2; exit 1; }
    NAV_NAMES+=("$(basename "$f" .xml)"); mv "$f" "$xd/"
  done
  rmdir "$nd"
done
{ grep -rl --include="*.xml" -e "@navigation/" "$APPRES" || true; } | xargs -r sed -i "s#@navigation/#@xml/#g"

# aapt2-only syntax in AAR res (<id>, <macro>, fraction dimens, format on android: attrs,
# repeated styleable attrs, forward @id refs) -> aapt v1 syntax
mapfile -t LIB_RES < <(aar_dirs main | sed 's#$#/res#')
java "$BASEDIR/build/AarResFix.java" "$APPRES" "${LIB_RES[@]}"

RES_ARGS=(-S "$APPRES")
LIB_R=()   # package=path/R.txt of every library with resources
rm -rf "$GEN/assets"; mkdir -p "$GEN/assets"
[ -d "$BASEDIR/src/main/assets" ] && cp -a "$BASEDIR/src/main/assets/." "$GEN/assets/"
while read -r d; do
  [ -n "$d" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then LIB_R+=("$pkg=$d/R.txt"); fi
  if [ -d "$d/assets" ]; then cp -an "$d/assets/." "$GEN/assets/"; fi
done <<< "$(aar_dirs main)"

# R.java with every symbol for the app's own packages; R.txt with the final ids for LibraryR
rm -rf "$RJAVA"; mkdir -p "$RJAVA"
aapt package -f -m --auto-add-overlay --no-crunch --min-sdk-version "$MIN_SDK" \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" -I "$SUPP" \
  "${RES_ARGS[@]}" \
  -A "$GEN/assets" \
  -J "$RJAVA" --custom-package "$R_PACKAGE" ${EXTRA_R_PACKAGES:+--extra-packages "$EXTRA_R_PACKAGES"} \
  --output-text-symbols "$GEN" \
  -F "$GEN/resources.ap_" 2> "$GEN/aapt.log" || { grep -v -e 'ResourceType W' "$GEN/aapt.log" >&2; exit 1; }
# R classes of the libraries: only their own symbols (from each AAR's R.txt), ids from the app's
java "$BASEDIR/build/LibraryR.java" "$GEN/R.txt" "$RJAVA" "${LIB_R[@]}"
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  names=$(printf '%s|' "${NAV_NAMES[@]}"); names=${names%|}
  for pkg in "$R_PACKAGE" ${EXTRA_R_PACKAGES//:/ }; do
    r=$RJAVA/${pkg//.//}/R.java
    awk -v names="^($names)$" '
      /public static final class xml \{/ { inxml = 1 }
      inxml && /^    }/ { inxml = 0 }
      inxml && match($0, /public static final int [A-Za-z0-9_]+=/) {
        n = substr($0, RSTART + 24, RLENGTH - 25)
        if (n ~ names) { l = $0; sub(/^[ \t]+/, "", l); nav = nav "        " l "\n" } }
      { lines[NR] = $0 }
      END {
        for (i = 1; i < NR; i++) print lines[i]
        print "    public static final class navigation {"; printf "%s", nav; print "    }"
        print lines[NR] }' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
  done
fi
# aapt warns about the two "android" packages (framework + supplement): not errors
grep -v -e 'ResourceType W' -e 'Package not found for resource' "$GEN/aapt.log" >&2 || true
echo "android-prep: resources.ap_, R.java for $R_PACKAGE${EXTRA_R_PACKAGES:+:$EXTRA_R_PACKAGES} + ${#LIB_R[@]} library R classes"
