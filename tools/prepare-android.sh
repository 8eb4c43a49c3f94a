#!/usr/bin/env bash
# AARs copied by Maven (target/aar/{main,all}) -> classes in target/classes (test-only AARs in
# target/test-classes), res/ filtered for aapt v1 + API-29 framework-res, aapt -> resources.ap_ + R,
# compiled R classes, Robolectric's test_config.properties.
# Usage: prepare-android.sh <basedir> <build dir> <app package>   (run by exec-maven-plugin)
set -euo pipefail
shopt -s nullglob
BASE=$1 OUT=$2 PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "need aapt and $FRAMEWORK: apt-get install aapt android-framework-res" >&2; exit 1; }
JAVAC=${JAVA_HOME:+$JAVA_HOME/bin/}javac

EXP=$OUT/aar/exploded RES=$OUT/aar/res GEN=$OUT/generated-sources/aapt
rm -rf "$EXP" "$RES" "$GEN"
mkdir -p "$EXP" "$RES" "$GEN" "$OUT/classes" "$OUT/test-classes"

# Copy one res/ folder so that aapt v1 with the API-29 framework-res accepts it: drop -v30+ folders;
# android:lStar in a styleable -> private attr android_lStar (R.styleable.X_android_lStar must exist);
# no format on re-declared android: attrs; <id name/> -> <item type="id"/>; fraction <dimen> -> item;
# forward "@id/" -> "@+id/"; res/navigation -> res/xml (R.navigation re-added below); macros below.
navs=()
stage_res() {
  local src=$1 dst=$2 d q
  mkdir -p "$dst"
  for d in "$src"/*/; do
    q=$(basename "$d")
    [[ $q =~ -v(3[0-9])($|-) ]] && continue
    if [[ $q == navigation* ]]; then
      mkdir -p "$dst/xml${q#navigation}"; cp -r "$d"/. "$dst/xml${q#navigation}/"
      for f in "$d"/*.xml; do navs+=("$(basename "$f" .xml)"); done
    else
      cp -r "$d" "$dst/"
    fi
  done
  find "$dst" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<attr name="android:lStar" ?/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<id name="([^"]+)" ?/>#<item name="\1" type="id"/>#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#@navigation/#@xml/#g'
  find "$dst" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

res_args=() pkgs=()
if [ -d "$BASE/src/main/res" ]; then stage_res "$BASE/src/main/res" "$RES/app"; res_args=(-S "$RES/app"); fi

# AARs in pom order (dependency:list); the first -S wins. "g:a:aar:v:scope" -> file g.a-v.aar
grep -oE '[^ :]+:[^ :]+:aar:[^ :]+' "$OUT/aar/list.txt" | awk -F: '{print $1"."$2"-"$4}' > "$OUT/aar/order.txt"
while read -r name; do
  aar=$OUT/aar/all/$name.aar; [ -f "$aar" ] || continue
  dir=$EXP/$name
  unzip -q -o "$aar" -d "$dir"
  dest=$OUT/test-classes; [ -f "$OUT/aar/main/$name.aar" ] && dest=$OUT/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -q -o "$jar" -d "$dest"
    # kotlinc reads every META-INF/*.kotlin_module: give each a unique name so none is overwritten
    for m in $(unzip -Z1 "$jar" | grep '^META-INF/.*\.kotlin_module$' || true); do
      mv "$dest/$m" "$dest/META-INF/$name-$(basename "$m")"
    done
  done
  res_dirs=("$dir"/res/*/)
  [ "$dest" = "$OUT/classes" ] && [ ${#res_dirs[@]} -gt 0 ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$PKG" ] && pkgs+=("$pkg")
  stage_res "$dir/res" "$RES/$name"
  res_args+=(-S "$RES/$name")
done < "$OUT/aar/order.txt"

# aapt2 <macro name="m">value</macro>: inline every @macro/m, drop the definitions
grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$RES" |
  sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' > "$OUT/aar/macros.tsv" || true
if [ -s "$OUT/aar/macros.tsv" ]; then
  { grep -rlE '@macro/|<macro ' "$RES" || true; } | MACROS=$OUT/aar/macros.tsv xargs -r perl -i -pe '
    BEGIN { open M, "<", $ENV{MACROS} or die; while (<M>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
    s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : die "unknown macro $1\n"/ge;
    s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;'
fi

assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors --no-version-transitions \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$OUT/resources.ap_"

# Instead of --extra-packages (a full R.java per library package): app R inner classes non-final,
# each library package gets an R whose inner classes extend them (fields resolve via the superclass).
APP_R=$GEN/${PKG//.//}/R.java
sed -i -E 's/^( +public static )final (class [a-z_]+ \{)/\1\2/' "$APP_R"
kinds=$(sed -n -E 's/^ +public static class ([a-z_]+) \{/\1/p' "$APP_R")
if [ ${#navs[@]} -gt 0 ]; then   # R.navigation.X = R.xml.X
  fields=$(printf '%s\n' "${navs[@]}" | sort -u | sed 's/.*/    public static final int &=xml.&;/')
  { sed '$d' "$APP_R"; printf '  public static class navigation {\n%s\n  }\n}\n' "$fields"; } > "$APP_R.tmp"
  mv "$APP_R.tmp" "$APP_R"
  kinds="$kinds navigation"
fi
# the app's own feature packages that the sources name (ru.cynetro.petrovich.catalog.R ...) get one too
pkgs+=($(grep -rhoE "\b${PKG//./\\.}(\.[a-z0-9_]+)*\.R\b" "$BASE/src/main/java" "$BASE/stubs" 2>/dev/null | sed 's/\.R$//' | sort -u | grep -vx "$PKG" || true))
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$GEN/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $PKG.R.$k {}"; done
    echo "}"; } > "$GEN/${pkg//.//}/R.java"
done

"$JAVAC" -nowarn -encoding UTF-8 -d "$OUT/classes" $(find "$GEN" -name R.java)

mkdir -p "$OUT/classes/com/android/tools"
cat > "$OUT/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
echo "prepare-android: $(wc -l < "$OUT/aar/order.txt") AARs, ${#pkgs[@]} library R packages, resources.ap_ $(du -h "$OUT/resources.ap_" | cut -f1)"
