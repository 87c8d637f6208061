#!/usr/bin/env python3
"""Points library classes built against the old Android support library at the AndroidX names, as Gradle's
Jetifier does: rewrites the names in each class file's constant pool, and the class names in layout XML.
Usage: jetify.py CLASSES_DIR RES_DIR..."""
import os
import struct
import sys

MAP = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/", "androidx/core/widget/"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v7/app/", "androidx/appcompat/app/"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/v7/widget/", "androidx/appcompat/widget/"),
    ("android/support/v7/view/", "androidx/appcompat/view/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def remap(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text


def jetify_class(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + length]
            new = remap(raw.decode("utf-8", "surrogatepass")).encode("utf-8", "surrogatepass") if b"android/support/" in raw else raw
            changed |= new != raw
            out.append(bytes([1]) + struct.pack(">H", len(new)) + new)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b"".join(out) if changed else None


def main():
    classes = sys.argv[1]
    for root, _, files in os.walk(classes):
        if root.startswith(os.path.join(classes, "android")):
            continue
        for name in files:
            if name.endswith(".class"):
                path = os.path.join(root, name)
                with open(path, "rb") as f:
                    data = f.read()
                if b"android/support/" in data:
                    new = jetify_class(data)
                    if new:
                        with open(path, "wb") as f:
                            f.write(new)
    dotted = [(old.replace("/", "."), new.replace("/", ".")) for old, new in MAP]
    for res in sys.argv[2:]:
        for root, _, files in os.walk(res):
            for name in files:
                path = os.path.join(root, name)
                if name.endswith(".xml"):
                    with open(path, encoding="utf-8") as f:
                        text = f.read()
                    if "android.support." in text:
                        for old, new in dotted:
                            text = text.replace(old, new)
                        with open(path, "w", encoding="utf-8") as f:
                            f.write(text)

main()
