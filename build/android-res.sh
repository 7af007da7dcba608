#!/bin/bash
# Android part of the Maven build, run by exec-maven-plugin at generate-sources, after
# maven-dependency-plugin has copied every AAR to target/aar/<scope>/<groupId>.<artifactId>-<version>.aar.
#  0. links the sources in the build (src/main/java less build/excluded.txt) under target/src-java;
#  1. puts the classes of the AARs on the class path (target/classes, or target/test-classes
#     for test-scoped AARs such as androidx.test:monitor);
#  2. makes the AARs' res/ folders digestible for Debian's aapt v1;
#  3. pins resource ids to the values of the hand-written R classes (generated public.xml), for
#     the resources that the res/ folders hold;
#  4. runs aapt: target/resources.ap_ for Robolectric;
#  5. writes R.java for the library packages.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
GEN=$T/generated-sources/aapt
W=$T/aapt
AAR=$W/aar
rm -rf "$GEN" "$W" "$T/resources.ap_" "$T/src-java"

# 0. src/main/java as links, less the files listed in build/excluded.txt (paths under src/main/java)
mkdir -p "$T/src-java"
cp -rs "$PWD/src/main/java/." "$T/src-java/"
grep -v '^#' build/excluded.txt | sed 's#^#'"$T"'/src-java/#' | xargs -r rm -f
mkdir -p "$T/classes" "$T/test-classes" "$GEN" "$W/public/values"
for f in "$T"/aar/*/*.aar; do   # -> target/aapt/aar/<scope>/<name>/
  d=$AAR/$(basename "$(dirname "$f")")/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
done

# 1. classes.jar and libs/*.jar of every AAR
dups=$(for d in "$AAR"/*/*/; do unzip -Z1 "$d/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null || true; done | sort | uniq -d)
[ -z "$dups" ] || { echo "two AARs ship the same $dups" >&2; exit 1; }
for d in "$AAR"/*/*/; do
  dest=$T/classes; [ "$(basename "$(dirname "$d")")" = test ] && dest=$T/test-classes
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
  done
done

# 2. res/ of the AARs, as aapt v1 (API 29 framework) accepts them
libres=()
librtxt=()
for d in "$AAR"/*/*/; do
  res=${d}res
  [ -d "$res" ] && [ -n "$(ls -A "$res")" ] || continue
  [ "$(basename "$(dirname "$d")")" = test ] && continue
  libres+=(-S "$res")
  if [ -s "${d}R.txt" ]; then librtxt+=("${d}R.txt"); fi
  # folders for API 30+ use framework attributes and colors that API 29 lacks
  find "$res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  vals=$(find "$res" -path '*/values*' -name '*.xml')
  if [ -n "$vals" ]; then
    macros=$(grep -ho '<macro name="[^"]*">[^<]*</macro>' $vals || true)
    if [ -n "$macros" ]; then   # aapt2-only <macro>: inline @macro/x, drop the definitions
      echo "$macros" | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1([^A-Za-z0-9_])|\2\\1|g#' > "$W/macros.sed"
      grep -rl '@macro/' "$res" | xargs sed -i -E -f "$W/macros.sed"
      sed -i -E '/<macro name=/d' $vals
    fi
    sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
              -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item type="dimen" name="\1">\2</item>#g' \
              -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' $vals
  fi
  # aapt v1 wants an id declared (@+id) before a reference to it (@id)
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
done

# 3. public.xml from the hand-written R classes: R.java (inner classes) and R$<type>.java files
find src/main/java \( -name R.java -o -name 'R$*.java' \) -print0 | xargs -0 -r awk '
  FNR == 1 { t = ""; if (match(FILENAME, /R\$[a-z]+\.java$/)) t = substr(FILENAME, RSTART + 2, RLENGTH - 7) }
  /static final class [a-z]+/ { t = $0; sub(/.*static final class /, "", t); sub(/[^a-z].*/, "", t) }
  t != "" && t != "styleable" && /public static int [A-Za-z0-9_]+ *= *(0x)?[0-9a-fA-F]+;/ {
    line = $0; sub(/.*public static int /, "", line); split(line, kv, /[ =;]+/)
    print t, kv[1], kv[2] }' | sort -u > "$W/pins.txt"
# the resources that the compiled res/ folders hold, as "type name" (styles with _ for .)
resdirs=(src/main/res $(for d in "$AAR"/compile/*/res; do [ -d "$d" ] && echo "$d"; done))
{
  find "${resdirs[@]}" -mindepth 2 -maxdepth 2 -type f -not -path '*/values*' |
    sed -E 's#.*/([a-z]+)(-[^/]*)?/([^/.]+)(\.9)?\.[^/]+$#\1 \3#'
  find "${resdirs[@]}" -path '*/values*' -name '*.xml' -print0 | xargs -0 cat |
    grep -oE '<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|plurals|fraction|drawable|item type="[a-z]+") name="[A-Za-z0-9_.]+"' |
    sed -E -e 's#<item type="([a-z]+)" name=#<\1 name=#' -e 's#<(string|integer)-array #<array #' \
           -e 's#<([a-z]+) name="([^"]+)"#\1 \2#' | awk '{ gsub(/\./, "_", $2); print }'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "${resdirs[@]}" | sed 's#@+id/#id #'
} | sort -u > "$W/defined.txt"
awk 'FNR == NR { have[$1 " " $2] = 1; next } ($1 " " $2) in have' "$W/defined.txt" "$W/pins.txt" > "$W/pins-held.txt"
mv "$W/pins-held.txt" "$W/pins.txt"
styles=$(grep -rhoE '<style name="[^"]+"' src/main/res | sed -E 's/<style name="([^"]+)"/\1/' | sort -u)
{
  echo '<resources>'
  while read -r type name value; do
    if [ "$type" = style ]; then   # R field Theme_App is the style Theme.App
      for s in $styles; do if [ "${s//./_}" = "$name" ]; then name=$s; fi; done
    fi
    case $value in 0x*|0X*) id=$value ;; *) id=$(printf '0x%08x' "$value") ;; esac
    if [ "$type" = attr ] && [ "${id:0:6}" != 0x7f01 ]; then   # aapt v1 aborts otherwise
      echo "R.attr.$name = $id: aapt v1 can only give attrs type 0x01 (0x7f01....)" >&2; exit 1
    fi
    # ids made by @+id in layouts come too late for aapt's check of public symbols: declare them
    if [ "$type" = id ]; then echo "  <item type=\"id\" name=\"$name\"/>"; fi
    echo "  <public type=\"$type\" name=\"$name\" id=\"$id\"/>"
  done < "$W/pins.txt"
  echo '</resources>'
} > "$W/public/values/public.xml"

# 4. the framework extension (attributes newer than API 29 that library styleables name), then aapt
mkdir -p "$W/framework-ext"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$W/framework-ext/AndroidManifest.xml"
aapt package -f -x -M "$W/framework-ext/AndroidManifest.xml" -S src/main/framework-ext -F "$W/framework-ext.apk"

# the app's assets and those of the library AARs (jlatexmath's fonts), merged in one folder
mkdir -p "$W/assets"
for a in "$AAR"/compile/*/assets src/main/assets; do [ -d "$a" ] && cp -r "$a/." "$W/assets/"; done
assets=(-A "$W/assets")
aapt package -f --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S "$W/public" -S src/main/res "${libres[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -I "$W/framework-ext.apk" \
  -J "$W" --output-text-symbols "$W" -F "$T/resources.ap_" 2>&1 | { grep -v '^ResourceType W' || true; }
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# 5. an R class for each library package, holding the library's own symbols (its R.txt) with the
#    final ids (aapt's R.txt of the whole table), as Android's build does; the app keeps its own R
declare -A rtxt
for txt in "${librtxt[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$(dirname "$txt")/AndroidManifest.xml" | head -1)
  rtxt[$pkg]="${rtxt[$pkg]:-} $txt"
done
for pkg in "${!rtxt[@]}"; do
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); full[$2 " " $3] = v; next }
    ($2 " " $3) in full && !(($2 " " $3) in done) {
      done[$2 " " $3] = 1; t = $2; if (!(t in body)) order[n++] = t
      body[t] = body[t] sprintf("        public static %s %s = %s;\n", $1, $3, full[$2 " " $3]) }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (i = 0; i < n; i++) printf "    public static final class %s {\n%s    }\n", order[i], body[order[i]]
      print "}" }' "$W/R.txt" ${rtxt[$pkg]} > "$out"
done
